/*
 * Collects a blessing, total amount and count for a red packet in a group, checks the pay
 * password, and returns the new packet's id to the caller. The button handler validates the input,
 * fixes content and the cent sum, and passes control to checkPwd. checkPwd either opens password
 * setup or shows PayDialog, whose entered password is hashed and sent to presenter.checkPwd.
 * dealResult parses a CollectionBean reply and, after a hash check, calls presenter.sendRedPacket.
 * sendRedPacket then finishes with RESULT_OK, carrying the id and the content. The fields qunId,
 * sum and content carry state between these steps.
 */
package com.obnotor.golf.chart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrenor.imlib.db.bean.GroupBean;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.activity.EnterPayPasswordActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MD5;
import com.obnotor.golf.view.dialog.PayDialog;

import java.util.List;

public class RedPacketSendActivity extends ObnoTorActivity<IIMView, IMImpl> implements IIMView{

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.ed_bless)
    EditText edBless;


    @BindView(R.id.ed_sum)
    EditText edSum;

    @BindView(R.id.ed_num)
    EditText edNum;


    @BindView(R.id.btn_sure)
    Button btnSure;

    String qunId;
    /**
     * Holds the amount in cents after onClick. For example, typing 12.34 gives 1234, which is
     * later cast to int for sendRedPacket.
     */
    double sum;
    String content;
    UserInfoBean userInfoBean;
    String payteamId;
    int payType;
    PayDialog payDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payDialog = new PayDialog(this);
        initGoBack();
        settitle("发红包");
        initView();
    }

    private void initView() {
        qunId = getIntent().getStringExtra("id");
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
    }

    @OnClick(R.id.btn_sure)
    public void onClick(){
        // Without a logged-in user the tap is ignored silently.
        if(userInfoBean==null){
            return;
        }
        if(TextUtils.isEmpty(edSum.getText().toString())||TextUtils.isEmpty(edNum.getText().toString())){
            toast("哎呀，你忘记填写了！");
            return;
        }
        // A blank blessing falls back to the field's hint text, and that text is what gets sent
        // and returned as content.
        content = TextUtils.isEmpty(edBless.getText().toString())?edBless.getHint().toString():edBless.getText().toString();
        // Text that is not a number makes parseDouble throw NumberFormatException.
        sum = Double.parseDouble(edSum.getText().toString());
        // amount is sent in cents
        sum = Math.round(sum*100);
        // The dialog is shown the typed text, not the cent value held in sum.
        checkPwd(edSum.getText().toString());

    }

    public void checkPwd(String money) {
        if(userInfoBean!=null){
            // When getIsSetting equals "true", EnterPayPasswordActivity opens with firstSetBool
            // and no payment dialog is shown.
            if(userInfoBean.getIsSetting().equals("true")){
                startActivity(new Intent(this, EnterPayPasswordActivity.class).putExtra("firstSetBool","true"));
            }else {
                payDialog.show();
                payDialog.setMoney(money);
                payDialog.setOnPwdListener(new PayDialog.DialogPwdOnclickListener() {
                    @Override
                    public void onLoadPwd(String password) {
                        // The hash input combines fixed text, the password and the last five
                        // digits of the current millisecond timestamp. The full timestamp is
                        // passed as a separate argument.
                        String un = String.valueOf(System.currentTimeMillis());
                        presenter.checkPwd(userInfoBean.getUserId(), MD5.encode("iFunGolf_" + password + "+" + un.substring(un.length()-5,un.length()) + "*FollowMe"), un, null);
                    }
                });
            }
        }
    }


    @Override
    protected void createPresenter() {
        presenter = new IMImpl();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void getRedPacketState(String value) {

    }

    @Override
    public void getGroups(List<GroupBean> groups) {

    }

    @Override
    public void sendRedPacket(String value) {
        // An empty response only shows a toast and keeps the screen open.
        if(TextUtils.isEmpty(value)){
            toast("哎呀，出了一点小问题！");
            return;
        }
        JSONObject jsonObject = (JSONObject) JSON.parse(value);
        String id = jsonObject.getString("bigRedPackageId");
        // If the response has no bigRedPackageId, nothing further happens and the activity stays
        // open.
        if(!TextUtils.isEmpty(id)){
            Intent intent = new Intent();
            intent.putExtra("id",id);
            intent.putExtra("content",content);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void getPersonInfo(UserInfoBean result) {

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_send_redpacket;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> list) {

    }

    @Override
    public void onTeamMoneyManager(String value) {

    }

    @Override
    public void getList(Object result) {

    }

    @Override
    public void dealResult(String url, String result) {
        CollectionBean bean = JSONUtil.jsonToObject(result,CollectionBean.class);
        // Status 0 alone does not send the packet. The reply's result must also equal an MD5 built
        // from fixed text around the last five digits of the reply's own unix value. Only then is
        // the cent sum sent with the typed count, the group id and content.
        if(bean.getStatus()==0){
            if(!StringUtil.isEmpty(bean.getResult())&&bean.getResult().trim().equals(MD5.encode("iFunGolf_"+bean.getUnix().substring(bean.getUnix().length()-5,bean.getUnix().length())+"+Correct+Pwd").trim())){
                presenter.sendRedPacket(String.valueOf((int)sum),edNum.getText().toString(),qunId,content);
            }
        }else{
            // Any non-zero status shows the server's message, and no packet is sent.
            toast(bean.getMessage());
        }
    }
}
