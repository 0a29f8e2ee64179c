package com.obnotor.golf.moments.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.bean.PhoneInfo;
import com.obnotor.golf.moments.presenter.impl.PhoneInfoPresenterImpl;
import com.obnotor.golf.moments.view.PhoneInfoView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.GetPhoneNumberFromMobile;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the device's contacts merged with the server's matching accounts. Rows with a follow state
 * get a follow toggle, and all other rows get an SMS invite.
 */
public class PhoneInfoActivity extends ObnoTorActivity<PhoneInfoView, PhoneInfoPresenterImpl> implements PhoneInfoView {

    @BindView(R.id.lv_phone)
    ListView lv_phone;
    @BindView(R.id.lv_nearby_comment)
    PullToRefreshListView lvPhoneBook;

    CommonlyAdapter phonelyAdapter;
    StringBuilder stringBuilder;

    List<PhoneInfo> mData;
    List<FunsBean> phoneNumberList = new ArrayList<>();

    List<FunsBean> newsList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_commen_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initAuthority();
        settitle("通讯录");
    }

    /**
     * Contacts are read only after READ_CONTACTS is granted. On denial a non-cancelable dialog
     * opens MallHomeWebActivity with type "9" or just closes, and the list stays empty.
     */
    private void initAuthority() {
        requestPermission("lianxiren",
                new String[]{Manifest.permission.READ_CONTACTS},
                new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] permissions) {
                        initData();
                    }

                    @Override
                    public void onUnPass(String[] permissions) {

                        com.yanzhenjie.alertdialog.AlertDialog.newBuilder(PhoneInfoActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(PhoneInfoActivity.this, MallHomeWebActivity.class).putExtra("type", "9"));
                                                dialog.dismiss();
                                            }
                                        })
                                .setNegativeButton(R.string.permission_cancel,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    }
                },
                getString(R.string.common_authority_warn));
    }

    /**
     * Request code 8738 runs the permission request again, so coming back with that code retries
     * reading the contacts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8738:
                initAuthority();
                break;
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new PhoneInfoPresenterImpl();
    }


    /**
     * Hides the pull-to-refresh list, shows the plain one, and sends every contact number to the
     * presenter as one string.
     */
    private void initData() {
        lvPhoneBook.setVisibility(View.GONE);
        lv_phone.setVisibility(View.VISIBLE);

        mData = new ArrayList<>();

        try {
            GetPhoneNumberFromMobile getPhoneNumberFromMobile = new GetPhoneNumberFromMobile();
            List<PhoneInfo> numberFromMobile = getPhoneNumberFromMobile.getPhoneNumberFromMobile(this);
            mData.addAll(numberFromMobile);
            // Each number is followed by a comma, so contacts "a" and "b" give "a,b," and no
            // contacts give an empty string. The builder is kept so onFunsCollect can send the
            // same query again.
            stringBuilder = new StringBuilder();
            for (PhoneInfo phoneBookBean : mData) {
                stringBuilder.append(phoneBookBean.getPhoneNumber() + ",");
            }
            presenter.getPhoneBookList(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server response callback. It rebuilds phoneNumberList from the result, folds in the local
     * contacts, and then sets a new adapter.
     */
    @Override
    public void PhoneInfoData(List<FunsBean> result) {
        if (!CollectionUtil.isEmpty(result) || result.size() == 0) {
            phoneNumberList.clear();
            for (FunsBean item : result) {
                phoneNumberList.add(item);
            }
        }

        // Each local contact becomes a FunsBean with only a nickname and phone; userId, userType
        // and avatar are never set here.
        for (PhoneInfo item : mData) {

            FunsBean funsBean = new FunsBean();
            funsBean.setNickName(item.getPhoneName());
            funsBean.setPhone(item.getPhoneNumber());
            try {
                boolean matched = false;
                for (FunsBean itew : phoneNumberList) {
                    if (itew.getPhone().equals(funsBean.getPhone())) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    phoneNumberList.add(funsBean);
                }
            }catch (Exception e){
                e.printStackTrace();
            }



        }

        // A new adapter is made on every response. convert closes over item, so each click handler
        // acts on the bean the row was bound with.
        phonelyAdapter = new CommonlyAdapter<FunsBean>(phoneNumberList, PhoneInfoActivity.this, R.layout.item_guanzhu) {
            @Override
            public void convert(ViewHolderHelper helper, FunsBean item,int position) {

                helper.setText(R.id.gz_name, item.getNickName());
                helper.setText(R.id.guanzhu_time, item.getPhone());

                TextView tvCourseServiceItem = (TextView) helper.getView(R.id.tv_course_service_item);
                helper.getView(R.id.gender).setVisibility(View.GONE);
                helper.getView(R.id.ll_check).setVisibility(View.GONE);

                EntityUtil.userTypeTv(context, item.getUserType(), tvCourseServiceItem);

                TextView gzCheck = (TextView) helper.getView(R.id.gz_check);
                TextView gzCheckName = (TextView) helper.getView(R.id.gz_check_name);
                LinearLayout llCheck = (LinearLayout) helper.getView(R.id.ll_check);

                ImageView ivGuanzhu = (ImageView) helper.getView(R.id.iv_guanzhu);

                // A non-empty hasAttend shows the follow button and makes the avatar open the
                // profile. An empty one hides the button and shows only the invite.
                if (!StringUtil.isEmpty(item.getHasAttend())) {

//                    1:已关注  0：未关注
                    if (item.getHasAttend().equals("1")) {
                        gzCheck.setText(" √ ");
                        gzCheck.setTextColor(context.getResources().getColor(R.color.hint));
                        gzCheckName.setText("已关注");
                        gzCheckName.setTextColor(context.getResources().getColor(R.color.hint));
                        llCheck.setBackground(context.getResources().getDrawable(R.drawable.bg_hotcity_normal));
                    } else if (item.getHasAttend().equals("0")) {
                        gzCheck.setText(" + ");
                        gzCheckName.setText("关注");

                        gzCheck.setTextColor(context.getResources().getColor(R.color.obnotor_yellow));
                        gzCheckName.setTextColor(context.getResources().getColor(R.color.obnotor_yellow));
                        llCheck.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_orange_normal));
                    }
                    llCheck.setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_yaoqing).setVisibility(View.GONE);
                    ivGuanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(PhoneInfoActivity.this, CaddieAppointDetailActivity.class).putExtra("QTid", item.getUserId()));
                        }
                    });
                } else {
                    llCheck.setVisibility(View.GONE);
                    helper.getView(R.id.ll_yaoqing).setVisibility(View.VISIBLE);
                }

                // The invite listener is attached to every row, even when ll_yaoqing is hidden.
                helper.getView(R.id.ll_yaoqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSMS(getString(R.string.sendmssage), item);
                    }
                });

                GlideApp.with(context)
                        .load(item.getHeadPortraitUrl())
                        .centerCrop()
                        .placeholder(R.mipmap.ic_head)
                        .transform(new CircleCornerTransform(40))
                        .error(R.mipmap.ic_head)
                        .into(ivGuanzhu);

                helper.getView(R.id.ll_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle mapping: "1" sends type "0", "0" sends type "-1", and any other
                        // value sends null.
                        if (!StringUtil.isEmpty(item.getHasAttend())) {
                            String type = null;
                            if (item.getHasAttend().equals("1")) {
                                type = "0";
                            } else if (item.getHasAttend().equals("0")) {
                                type = "-1";
                            }
                            // The bean itself is changed from userType "1" to "9" before the
                            // request, so the new value stays in phoneNumberList.
                            if (!StringUtil.isEmpty(item.getUserType()) && item.getUserType().equals("1")) {
                                item.setUserType("9");
                            }
                            // The reply arrives in onFunsCollect, which queries the whole list
                            // again to refresh every follow state.
                            presenter.getPhoneBookcollectList(String.valueOf(item.getUserId()), item.getUserType(), type);
                        } else {
                            toast("数据异常");
                        }
                    }
                });
            }
        };
        lv_phone.setAdapter(phonelyAdapter);

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {

    }


    /**
     * Opens a message composer addressed to the row's phone, with the text prefilled through
     * "sms_body". The user still sends it.
     */
    private void sendSMS(String content, FunsBean mData) {
        Uri smsToUri = Uri.parse("smsto:" + mData.getPhone());
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }

    /**
     * Sends the numbers built in initData again without rereading contacts, so contacts changed
     * since then are not picked up.
     */
    @Override
    public void onFunsCollect(CollectionBean result) {
        presenter.getPhoneBookList(stringBuilder.toString());
    }
}
