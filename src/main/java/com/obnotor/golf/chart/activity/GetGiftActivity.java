/*
 * Reports the result of receiving a gift, named by the giftGiveId extra, through a dialog; the
 * activity calls no setContentView. onCreate registers itself with a MomentPresenterImpl and calls
 * getGiftGroup, and the presenter replies through the MomentsView callbacks. A JSON reply to
 * onDynamicGoodsGift(String) is shown as a message dialog whose button closes the activity. A
 * system error is shown as a toast before the activity finishes. The remaining callbacks have
 * empty bodies or return a fixed false or null.
 */
package com.obnotor.golf.chart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.moments.bean.GiftResultBean;
import com.obnotor.golf.moments.bean.MomentDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.moments.presenter.MomentPresenter;
import com.obnotor.golf.moments.presenter.impl.MomentPresenterImpl;
import com.obnotor.golf.moments.view.MomentsView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class GetGiftActivity extends FragmentActivity implements MomentsView {

    String giftGiveId;

    MomentPresenter presenter = new MomentPresenterImpl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null id, which is passed to the presenter unchanged.
        giftGiveId = getIntent().getStringExtra("giftGiveId");
        // setView comes before getGiftGroup, so the presenter already has this view when the reply
        // arrives.
        presenter.setView(this);
        presenter.getGiftGroup(giftGiveId);
    }


    @Override
    public void onDynamicShareData(List<MomentsBean> dataBean) {

    }

    @Override
    public void onDynamicGoodsGift(String data) {
        // Empty or null data does nothing, so the activity stays open with no dialog.
        if (!TextUtils.isEmpty(data)) {
            // The reply must be a JSON object at the top level for the Map cast to hold. Its
            // "message" entry, or null if the key is absent, becomes the dialog text; for example,
            // {"message":"ok"} shows a dialog reading ok.
            Map map1= (Map) JSON.parse(data);
            showDialog((String) map1.get("message"));
        }
    }

    @Override
    public void onMomentData(List<MomentsBean> dataBean) {

    }

    @Override
    public void onDynamicPraiseData(CollectionBean value) {

    }

    @Override
    public void onDTcommentData(String value) {

    }

    @Override
    public void onDTDeleteData(List<MomentsBean> dataBean) {

    }

    @Override
    public void onDeleteCommentData(List<MomentsBean> dataBean) {

    }

    @Override
    public void onDTDetailData(MomentDetailBean momentsBean) {

    }

    /**
     * This overload takes no action; only the String overload above shows a result.
     */
    @Override
    public void onDynamicGoodsGift(GiftResultBean value) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void toast(CharSequence s) {

    }

    @Override
    public void toast(int str) {

    }

    @Override
    public void toastLong(CharSequence s) {

    }

    @Override
    public void toastLong(int str) {

    }

    @Override
    public void showPower(String message, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showSysErrLayout(String message, ThrowLayout.OnRetryListener listener) {
        // A system error is reported only as a toast, and the activity finishes without showing a
        // dialog.
        ToastUtil.showMessage(message);
        finish();
    }

    @Override
    public void hideExpectionPages() {

    }

    @Override
    public boolean checkLogin() {
        // Both checkLogin overloads return false for every input.
        return false;
    }

    @Override
    public boolean checkLogin(int code) {
        return false;
    }

    @Override
    public void baseFinish() {

    }

    @Override
    public void baseFinish(int resultCode) {

    }

    @Override
    public void baseFinish(int resultCode, Intent data) {

    }

    @Override
    public void toggleSoftInput() {

    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int dialogTitle, String dialogMessage, String dialogButton, String dialogMessage1, String dialogButton1, DialogInterface.OnClickListener buttonBackListener, DialogInterface.OnClickListener mBuilder) {
        return null;
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int dialogTitle, String dialogMessage, String dialogButton, String dialogMessage1, String dialogButton1, DialogInterface.OnClickListener buttonBackListener, DialogInterface.OnClickListener mBuilder, int iconLayout, boolean witOperation, boolean closeTag) {
        return null;
    }

    @Override
    public void dialogShowMessage(int contentLayout, String dialogTitle, String dialogMessage, String canelbuttonValue, int iconLayout, DialogInterface.OnClickListener positiveListener, boolean witOperation, boolean closeTag) {

    }

    @Override
    public void dialogShowMessage(int contentLayout, String dialogTitle, String dialogMessage, String dialogButton, int resId) {

    }

    @Override
    public void dialogShowMessage(int contentLayout, String dialogTitle, String dialogMessage, String dialogButton) {

    }

    @Override
    public void dialogShowSystemError(String dialogMessage, DialogInterface.OnClickListener buttonBackListener, DialogInterface.OnClickListener mBuilder) {

    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener buttonBackListener, DialogInterface.OnClickListener mBuilder) {

    }
    /**
     * Builds a single-button alert whose handler dismisses the dialog and then finishes the
     * activity.
     */
    private void showDialog(String shareContent) {
        ECAlertDialog dialog = ECAlertDialog.buildPositiveAlert(GetGiftActivity.this, shareContent, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        // A touch outside the dialog does not dismiss it, so the user has to press the button,
        // which also finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
