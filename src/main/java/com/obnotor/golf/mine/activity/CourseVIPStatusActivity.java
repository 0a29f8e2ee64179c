/*
 * Shows the outcome of a course VIP approval. onCreate sets the title and back action, then reads
 * an id from the launching intent and requests the approval record through
 * UserCallManager.getApproveMsg. A successful, non-null response is stored in bean and drawn by
 * initView(SiteVipAuthenticationBean). That method picks the icon, status text, hint and
 * redo-button visibility from the approval status, then fills the detail rows. The redo button
 * opens CourseVIPApproveActivity with bean as an extra and closes this screen; any failed request
 * only shows a toast.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.SiteVipAuthenticationBean;
import com.obnotor.golf.view.CommonItem;

/**
 * The view fields stay package-private because CourseVIPStatusActivity_ViewBinding assigns them
 * directly by these ids.
 */
public class CourseVIPStatusActivity extends ObnoTorActivity {

  @BindView(R.id.iv_coursevip_status)
  ImageView iconIv;
  @BindView(R.id.tv_coursevip_status)
  TextView statusTv;
  @BindView(R.id.tv_coursevip_status_hint)
  TextView descTv;
  @BindView(R.id.item_site_name)
  CommonItem siteName;
  @BindView(R.id.item_site_user_name)
  CommonItem siteUserName;
  @BindView(R.id.item_site_phone)
  CommonItem sitePhone;
  @BindView(R.id.item_site_start)
  CommonItem siteStart;
  @BindView(R.id.item_site_end)
  CommonItem siteEnd;
  @BindView(R.id.item_site_vip_number)
  CommonItem siteVipNumber;
  @BindView(R.id.item_site_carry)
  CommonItem siteCarry;
  @BindView(R.id.item_site_vip_id)
  CommonItem siteVipId;
  @BindView(R.id.item_site_user_type)
  CommonItem siteUserType;
  @BindView(R.id.btn_redo)
  Button btnRedo;

  private BeanNetUnit submitUnit;
  /**
   * Last record received from the server; it is assigned only in onSuc and is the extra handed to
   * the approval form.
   */
  SiteVipAuthenticationBean bean;
  @Override protected int attachLayoutRes() {
    return R.layout.activity_mine_coursevip_approve_status;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
    initView();
  }

  private void initData(){
    initGoBack();
    settitle(getString(R.string.user_coursevip_title));
  }

  private void initView(){
    // The id comes from the "clubId" extra, with null turned into a non-null string by
    // StringUtil.getNotNullStr. When the activity is opened with a URI, that URI's "id" query
    // parameter replaces the extra.
    String type=getIntent().getStringExtra("clubId");
    type=StringUtil.getNotNullStr(type);

    Uri data = getIntent().getData();
    if (data != null) {
      type = data.getQueryParameter("id");
    }
    // Starts fetching the approval record for this id; the screen is filled later, from the
    // response.
    doSubmit(type);
    //重新认证
    btnRedo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Passes the stored record as the "bean" extra and finishes, so this status screen leaves
        // the back stack.
        startActivity(new Intent(CourseVIPStatusActivity.this,CourseVIPApproveActivity.class)
        .putExtra("bean",bean));
        finish();
      }
    });
  }

  /**
   * Chooses the header from approvalStatus: "1" and "2" hide the redo button, while "3" and "4"
   * show it with the reason-based hint. Any other non-empty value skips the switch and only fills
   * the rows; an empty or null status changes nothing.
   */
  public void initView(SiteVipAuthenticationBean authenticationBean){
    if (!TextUtils.isEmpty(authenticationBean.getApproveStatus())){
      switch (authenticationBean.getApproveStatus()){
        case "1":
          iconIv.setBackgroundResource(R.mipmap.icon_vip_pass);
          statusTv.setText(getString(R.string.user_coursevip_pass));
          descTv.setText(getString(R.string.user_coursevip_pass));
          btnRedo.setVisibility(View.GONE);
          break;
        case "2":
          iconIv.setBackgroundResource(R.mipmap.icon_vip_checking);
          statusTv.setText(getString(R.string.user_coursevip_checking));
          descTv.setText(getString(R.string.user_coursevip_checking_hint));
          btnRedo.setVisibility(View.GONE);
          break;
        case "3":
          iconIv.setBackgroundResource(R.mipmap.icon_vip_fail);
          statusTv.setText(getString(R.string.user_coursevip_fail));
          // The hint resource takes one format argument: the rejection reason, or a fixed
          // placeholder when the reason is null or empty.
          descTv.setText(getString(R.string.user_coursevip_fail_hint,
              TextUtils.isEmpty(authenticationBean.getReason()) ? "暂无" : authenticationBean.getReason()));
          btnRedo.setVisibility(View.VISIBLE);
          descTv.setVisibility(View.VISIBLE);
          break;
        case "4":
          iconIv.setBackgroundResource(R.mipmap.icon_vip_fail);
          // Uses the failure icon with a literal title and hides the hint view, although its text
          // is still set.
          statusTv.setText("认证已取消");
          descTv.setText(getString(R.string.user_coursevip_fail_hint,
              TextUtils.isEmpty(authenticationBean.getReason()) ? "暂无" : authenticationBean.getReason()));
          btnRedo.setVisibility(View.VISIBLE);
          descTv.setVisibility(View.GONE);
          break;
      }

      // Each CommonItem shows its value in rightText; these rows are filled only when the status
      // is non-empty.
      siteName.rightText.setText(authenticationBean.getClubName());
      siteUserName.rightText.setText(authenticationBean.getRealname());
      sitePhone.rightText.setText(authenticationBean.getPhoneNumber());
      siteStart.rightText.setText(authenticationBean.getStartDate());
      siteEnd.rightText.setText(authenticationBean.getEndDate());
      siteUserType.rightText.setText(authenticationBean.getClubMemberTypeName());
      siteVipNumber.rightText.setText(authenticationBean.getMemberTreatmentTimes());
      siteCarry.rightText.setText(authenticationBean.getCarryingGuestsTimes());
      siteVipId.rightText.setText(authenticationBean.getMemberCard());
    }
  }

  /**
   * 获取认证信息
   */
  private void doSubmit(final String id) {
    // Builds the call from UserCallManager.getApproveMsg(id) and starts it; every outcome arrives
    // through the listener below.
    submitUnit = new BeanNetUnit<SiteVipAuthenticationBean>()
        .setCall(UserCallManager.getApproveMsg(id))
        .request(new NetBeanListener<SiteVipAuthenticationBean>() {
          @Override
          public void onSuc(SiteVipAuthenticationBean userInfo) {
            // A null body counts as bad data: show a toast and leave bean and the screen
            // unchanged.
            if (userInfo == null) {
              toast("数据有误！");
              return;
            }
            // Stored before drawing, so the redo button sends the same record that is displayed.
            bean= userInfo;
            initView(userInfo);
          }

          // Failures and network errors leave the screen at its layout defaults and show a
          // message.
          @Override
          public void onFail(String code, String msg) {
            toast(TextUtils.isEmpty(msg) ? "数据有误！" : msg);
          }

          // Start and finish of loading need no handling on this screen.
          @Override
          public void onLoadFinished() {

          }

          @Override
          public void onLoadStart() {

          }

          @Override
          public void onNetErr() {
            toast("网络异常，请稍后重试");
          }

          @Override
          public void onSysErr(int httpCode, String msg) {
            // Uses the same fallback message as onFail when msg is empty; httpCode is not shown to
            // the user.
            toast(TextUtils.isEmpty(msg) ? "数据有误！" : msg);
          }
        });
  }
}
