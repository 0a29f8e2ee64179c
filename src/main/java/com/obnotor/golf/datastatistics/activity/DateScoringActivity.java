/*
 * Lets the user build the list of players for scoring from players passed in, frequent contacts,
 * and pickers for teams, virtual players, address book, QR code and search. Two lists are shared.
 * list holds the chosen players and feeds the horizontal top RecyclerView. listBean holds contacts
 * from the presenter and feeds the vertical list, where booPrivacy marks a contact as chosen.
 * Clicking a contact toggles it in both lists. A picker's result replaces or extends list and
 * re-marks matching contacts, and every return triggers presenter.getGolfers, whose callback
 * rebuilds listBean and marks it again. Confirm returns list under resultDate with RESULT_OK.
 */
package com.obnotor.golf.datastatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.activity.FictitiousSroringActivity;
import com.obnotor.golf.scoring.activity.MaillistScoringActivity;
import com.obnotor.golf.scoring.activity.ScoringPeopleActivity;
import com.obnotor.golf.scoring.activity.TeamScoringActivity;
import com.obnotor.golf.scoring.activity.WeChatScoringActivity;
import com.obnotor.golf.scoring.adapter.GolfersListScoringAdapter;
import com.obnotor.golf.scoring.adapter.GolfersScoringAdapter;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.presenter.impl.GolfersScoringImpl;
import com.obnotor.golf.scoring.presenter.view.GolfersScoringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateScoringActivity extends ObnoTorActivity<GolfersScoringView, GolfersScoringImpl> implements GolfersScoringView {
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.rv_personnel_often)
    RecyclerView rvPersonnelOften;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;

    //所有已选择的人员
    List<PersonnelBean> list = new ArrayList<PersonnelBean>();

    //球员列表
    GolfersScoringAdapter golfersScoringAdapter;
    //常用联系人列表
    GolfersListScoringAdapter golfersListScoringAdapter;
    /**
     * Frequent contacts from the presenter. getGolfers clears and refills it in place, so
     * golfersListScoringAdapter keeps showing this same list object. booPrivacy true on an entry
     * means it is in list.
     */
    List<PersonnelBean> listBean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏title标题
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  // 透明状态栏
        super.onCreate(savedInstanceState);

        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);

        // Requested before either adapter is built; the reply comes through getGolfers, which
        // notifies golfersListScoringAdapter.
        presenter.getGolfers();

        //水平
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayout.HORIZONTAL);
        rvPersonnel.setLayoutManager(ms);
        // Replaces the empty initial list with the caller's resultDate extra. The caller must
        // supply it, because list is used without a null check from here on.
        list = (List<PersonnelBean>) getIntent().getSerializableExtra("resultDate");
        golfersScoringAdapter = new GolfersScoringAdapter(this, R.layout.item_golfers_scoring, list);
        rvPersonnel.setAdapter(golfersScoringAdapter);

        golfersScoringAdapter.setOnClickView(new GolfersScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean bean, int position) {
                // Clears the chosen mark on any contact that is the same object as the clicked
                // player, or that shares its identity and realname. Only the flags are changed
                // here.
                for (int i = 0; i < listBean.size(); i++) {
                    if (bean == listBean.get(i)) {
                        listBean.get(i).setBooPrivacy(false);
                        golfersListScoringAdapter.notifyDataSetChanged();
                        golfersScoringAdapter.notifyDataSetChanged();
                    }
                    // This second test catches contacts that are equal in identity and name but
                    // are not the same object, such as those rebuilt by a later getGolfers call.
                    if (bean.getIdentity().equals(listBean.get(i).getIdentity())) {
                        if (bean.getRealname().equals(listBean.get(i).getRealname())) {
                            listBean.get(i).setBooPrivacy(false);
                            golfersListScoringAdapter.notifyDataSetChanged();
                            golfersScoringAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        //垂直
        LinearLayoutManager ms1 = new LinearLayoutManager(this);
        rvPersonnelOften.setLayoutManager(ms1);
        golfersListScoringAdapter = new GolfersListScoringAdapter(this, R.layout.item_golfers_list_scoring, listBean);
        rvPersonnelOften.setAdapter(golfersListScoringAdapter);

        //进行条目选择，并且显示在GolfersScoringAdapter中
        golfersListScoringAdapter.setOnClickView(new GolfersListScoringAdapter.OnClickView() {
            @Override
            public void OnClickView(PersonnelBean bean, int position) {
                // Toggles by the current flag: a chosen contact is unmarked and removed from list,
                // and an unchosen one is marked and appended.
                if(bean.isBooPrivacy()){
                    listBean.get(position).setBooPrivacy(false);
                    // Walks backwards so that removing index i does not shift entries still to be
                    // checked. For example, with list [A, B, A2] where A2 has A's identity and
                    // realname, indices 2 and then 0 are removed, leaving [B].
                    for(int i=list.size()-1;i>=0;i--){
                        if(list.get(i).getIdentity().equals(listBean.get(position).getIdentity())){
                            if(list.get(i).getRealname().equals(listBean.get(position).getRealname())){
                                list.remove(i);
                            }
                        }
                    }
                }else {
                    listBean.get(position).setBooPrivacy(true);
                    // Appends the contact object itself, so list and listBean share it until
                    // getGolfers replaces listBean's entries.
                    list.add(bean);
                }
                // Both adapters are refreshed because a toggle changes a flag in one list and
                // membership in the other.
                golfersListScoringAdapter.notifyDataSetChanged();
                golfersScoringAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_back,R.id.ll_team, R.id.ll_fictitious, R.id.ll_maillist, R.id.ll_qrcode, R.id.tv_confirm,R.id.ce_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ce_search:
                hideSoftKeyboard();
                // Hides the keyboard before opening search. Each picker except the virtual-player
                // one gets the current list under resultDate, and its request code routes the
                // result in onActivityResult.
                startActivityForResult(new Intent(this, ScoringPeopleActivity.class).putExtra("resultDate", (Serializable) list),REQ_CODE_GOLFERS_TO_PEOPLE);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_team:
                startActivityForResult(new Intent(this, TeamScoringActivity.class).putExtra("resultDate", (Serializable) list),REQ_CODE_GOLFERS_TO_TEAM);
                break;
            case R.id.ll_fictitious:
                // The virtual-player picker gets no current list, and its result is appended to
                // list instead of replacing it.
                startActivityForResult(new Intent(this, FictitiousSroringActivity.class),REQ_CODE_GOLFERS_TO_FICTITIOUS);
                break;
            case R.id.ll_maillist:
                startActivityForResult(new Intent(this, MaillistScoringActivity.class).putExtra("resultDate", (Serializable) list),REQ_CODE_GOLFERS_TO_MAILLIST);
                break;
            case R.id.ll_qrcode:
                startActivityForResult(new Intent(this, WeChatScoringActivity.class).putExtra("resultDate", (Serializable) list),REQ_CODE_GOLFERS_TO_WECHAT);
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // Returns list under the same resultDate key the caller used to supply it.
                intent.putExtra("resultDate", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void getGolfers(List<PersonnelBean> listss) {
        // Rebuilds listBean from the fresh contacts, then marks each one already in list. The
        // flags are set on listss entries, which are the same objects just added to listBean.
        listBean.clear();
        listBean.addAll(listss);

        //与已选人员按 userId/realname 和 identity 比对，标记已选中
        for (int i = 0; i <  listss.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // Identity "0" contacts match by userId and all others by realname, and both cases
                // also require equal identity. For example, a contact with identity "0" and userId
                // "7" is marked if list holds any player with userId "7" and identity "0",
                // whatever its name.
                if( listss.get(i).getIdentity().equals("0")){
                    if(list.get(j).getUserId().equals(listss.get(i).getUserId())){
                        if(list.get(j).getIdentity().equals(listss.get(i).getIdentity())){
                        listss.get(i).setBooPrivacy(true);
                        }
                    }
                }else {
                    if(list.get(j).getRealname().equals(listss.get(i).getRealname())){
                        if(list.get(j).getIdentity().equals(listss.get(i).getIdentity())){
                        listss.get(i).setBooPrivacy(true);
                        }
                    }
                }
            }
        }
        golfersListScoringAdapter.notifyDataSetChanged();
    }

    /**
     * Request codes for the pickers; each must differ from the others so onActivityResult can tell
     * the results apart.
     */
    private static final int REQ_CODE_GOLFERS_TO_FICTITIOUS = 4373;
    private static final int REQ_CODE_GOLFERS_TO_MAILLIST = 4374;
    private static final int REQ_CODE_GOLFERS_TO_TEAM = 4375;
    private static final int REQ_CODE_GOLFERS_TO_WECHAT = 4376;

    private static final int REQ_CODE_GOLFERS_TO_PEOPLE = 4400;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data changes list. A cancelled picker still reaches the
        // getGolfers refresh at the end.
        if (requestCode == REQ_CODE_GOLFERS_TO_FICTITIOUS && resultCode == RESULT_OK) { // 处理从球员页面返回，并将结果保存在list
            if (data != null){
                // Appends the result, so players already chosen stay in list.
                list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
                // Every contact is matched here by realname and identity, and flags are only ever
                // set to true. The getGolfers refresh requested below recomputes them with its own
                // rule.
                for (int i = 0; i <  listBean.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if(list.get(j).getRealname().equals( listBean.get(i).getRealname())){
                            if(list.get(j).getIdentity().equals(listBean.get(i).getIdentity())){
                                listBean.get(i).setBooPrivacy(true);
                            }
                        }
                    }
                }
                golfersScoringAdapter.notifyDataSetChanged();
                golfersListScoringAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQ_CODE_GOLFERS_TO_MAILLIST && resultCode == RESULT_OK) { // 处理从球员页面返回，并将结果保存在list
            if (data != null){
                // The address book, team, QR code and search pickers received the current list, so
                // their result replaces it wholesale.
                list.clear();
                list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
                for (int i = 0; i <  listBean.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if(list.get(j).getRealname().equals( listBean.get(i).getRealname())){
                            if(list.get(j).getIdentity().equals(listBean.get(i).getIdentity())){
                                listBean.get(i).setBooPrivacy(true);
                            }
                        }
                    }
                }
                golfersScoringAdapter.notifyDataSetChanged();
                golfersListScoringAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQ_CODE_GOLFERS_TO_TEAM && resultCode == RESULT_OK) { // 处理从球员页面返回，并将结果保存在list
            if (data != null){
                list.clear();
                list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
                for (int i = 0; i <  listBean.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if(list.get(j).getRealname().equals( listBean.get(i).getRealname())){
                            if(list.get(j).getIdentity().equals(listBean.get(i).getIdentity())){
                                listBean.get(i).setBooPrivacy(true);
                            }
                        }
                    }
                }
                golfersScoringAdapter.notifyDataSetChanged();
                golfersListScoringAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQ_CODE_GOLFERS_TO_WECHAT && resultCode == RESULT_OK) { // 处理从球员页面返回，并将结果保存在list
            if (data != null){
                list.clear();
                list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
                for (int i = 0; i <  listBean.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if(list.get(j).getRealname().equals( listBean.get(i).getRealname())){
                            if(list.get(j).getIdentity().equals(listBean.get(i).getIdentity())){
                                listBean.get(i).setBooPrivacy(true);
                            }
                        }
                    }
                }
                golfersScoringAdapter.notifyDataSetChanged();
                golfersListScoringAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQ_CODE_GOLFERS_TO_PEOPLE && resultCode == RESULT_OK) { // 处理从球员页面返回，并将结果保存在list
            if (data != null){
                list.clear();
                list.addAll((List<PersonnelBean>) data.getSerializableExtra("resultDate"));
                for (int i = 0; i <  listBean.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if(list.get(j).getRealname().equals( listBean.get(i).getRealname())){
                            if(list.get(j).getIdentity().equals(listBean.get(i).getIdentity())){
                                listBean.get(i).setBooPrivacy(true);
                            }
                        }
                    }
                }
                golfersScoringAdapter.notifyDataSetChanged();
                golfersListScoringAdapter.notifyDataSetChanged();
            }
        }
        // Runs after every result, including cancelled ones, so the contacts and their flags are
        // reloaded against the updated list.
        presenter.getGolfers();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Replaces whatever super.createPresenter left in presenter with the scoring presenter.
        presenter = new GolfersScoringImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_golfers_scoring;
    }
}
