package com.obnotor.golf.chart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenor.imlib.group.demo.IMGroupMemberService;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

/**
 * Collects an apply reason and sends a join request for the group given in the "groupId" extra.
 */
public class ApplyGroupActivty extends ObnoTorActivity implements ECGroupManager.OnJoinGroupListener {

    @BindView(R.id.status_edit_text)
    EditText editText;

    String   groupId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initGoBack();
        groupId = getIntent().getStringExtra("groupId");
        this.settitle("申请理由");

        UserInfoBean userInfo =UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // With no logged-in user, the hint stays as the layout set it.
        if (userInfo == null) return;
        editText.setHint("我是" +userInfo.getNickName());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_feedback;
    }

    @OnClick(R.id.button_submit)
    public void onClick() {
        String message =editText.getText().toString();
        // An empty reason falls back to the hint, which is "我是" plus the nickname.
        if(TextUtil.isEmpty(message)){
            message =editText.getHint().toString();
        }
        showProgress();
        if(!TextUtils.isEmpty(groupId))
            IMGroupMemberService.addGroup(groupId,message,this);
    }


    @Override
    public void onJoinGroupComplete(ECError ecError, String groupId) {
        hideProgress();
        // Only code 200 closes the screen. 590010 and 590017 get their own messages, and any other
        // error shows the SDK's text.
        if (200 == ecError.errorCode) {
            toast("申请加入群组成功，请等待管理员审核");
            finish();
        }else if(590010 == ecError.errorCode){
            toast("群组不存在");
        }else if(590017 == ecError.errorCode){
            toast("你已经在该群啦！");
        }else{
            toast(ecError.errorMsg);
        }
    }
}
