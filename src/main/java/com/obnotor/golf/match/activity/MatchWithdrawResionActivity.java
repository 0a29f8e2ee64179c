/*
 * Screen for withdrawing from a match. It asks the presenter for the withdrawal reasons of the
 * "competitionId" extra and lists them with a "其他" entry added at the end. Picking a row marks
 * only that row and stores its id and name. Picking "其他" also shows the free-text field. The
 * right-hand submit button checks the choice, then sends the order id, the user id, the reason id
 * and the text through the presenter.
 */
package com.obnotor.golf.match.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.match.adapter.MatchWithdrawResionListAdapter;
import com.obnotor.golf.match.bean.MatchWithdrawResonBean;
import com.obnotor.golf.match.presenter.impl.MatchWithdrawResionPresenterImpl;
import com.obnotor.golf.match.view.MatchWithdrawResionView;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class MatchWithdrawResionActivity extends ObnoTorActivity<MatchWithdrawResionView, MatchWithdrawResionPresenterImpl> implements MatchWithdrawResionView {
    @BindView(R.id.lv_back_resion)
    NoScrollListView lvBackResion;
    MatchWithdrawResionListAdapter adapter;
    List<MatchWithdrawResonBean> matchWithdrawResonBeanList = new ArrayList<>();
    @BindView(R.id.ed_content)
    EditText edContent;
    String resionId;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("办理退赛");
        initGoBack();
        // Read once at creation; the submit lambda captures it together with orderId.
        UserInfoBean userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        String matchId = getIntent().getStringExtra("competitionId");
        String orderId = getIntent().getStringExtra("orderId");
        enableRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason must be chosen first. For "其他" the text must be non-blank after
                // trimming. The text is sent untrimmed whichever reason is chosen.
                if(name == null){
                    toast("请选择退赛原因");
                    return;
                }
                if(name.equals("其他")){
                    if( StringUtil.isEmpty(edContent.getText().toString().trim())){
                        toast("退赛原因不能为空");
                        return;
                    }
                }
                presenter.getMatchResionCommitData(orderId,userInfoBean.getUserId(),resionId,edContent.getText().toString());
            }
        }, true);
        presenter.getMatchbackResionData(matchId);
        // The adapter starts on the shared list, which onMatchbackResionData fills later.
        adapter = new MatchWithdrawResionListAdapter(matchWithdrawResonBeanList, this, R.layout.item_team_member_price);
        lvBackResion.setAdapter(adapter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_withdraw_resion;
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchWithdrawResionPresenterImpl();
    }


    @Override
    public void onMatchbackResionData(List<MatchWithdrawResonBean> bean) {
        // Appends "其他" to the list passed in, then copies it into the field list. The click
        // listener is registered again on each load.
        matchWithdrawResonBeanList.clear();
        MatchWithdrawResonBean bean1 = new MatchWithdrawResonBean();
        bean1.setName("其他");
        bean.add(bean1);
        matchWithdrawResonBeanList.addAll(bean);
        adapter.setOnMatchWithdrawResionClickLisener((bean2, success) -> {
            for(int i = 0;i < matchWithdrawResonBeanList.size();i++){
               // success is the clicked row index. Only that row gets istrue, so exactly one row
               // is marked after each click.
               if(success ==i){
                   matchWithdrawResonBeanList.get(i).setIstrue(true);
                   resionId = String.valueOf(bean2.getId());
                   name = bean2.getName();
                   if(name.equals("其他")){
                       // The "其他" entry built above never has its id set, so it sends a null
                       // reason id and only the text.
                       resionId=null;
                       edContent.setVisibility(View.VISIBLE);
                   }else {
                       edContent.setVisibility(View.GONE);
                   }
               }
               else {
                   matchWithdrawResonBeanList.get(i).setIstrue(false);
               }
            }
            adapter.upDataList(matchWithdrawResonBeanList);
        });
        adapter.upDataList(matchWithdrawResonBeanList);
    }

}
