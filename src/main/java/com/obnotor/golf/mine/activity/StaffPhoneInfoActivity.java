/*
 * Lets the user pick phone contacts and returns the ones added to the caller. Once READ_CONTACTS
 * is granted, initData reads the local contacts, joins their numbers and asks the presenter for
 * the phone book. PhoneInfoData merges the server entries with the local contacts, disables anyone
 * already in siteList, and fills the indexed list. Tapping a row toggles its sel state and adds or
 * removes an AddStaffBean in addList. The confirm area posts addList, and golfersAdd returns the
 * staff list with RESULT_OK and finishes.
 */
package com.obnotor.golf.mine.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.StaffhoneInfoPresenterImpl;
import com.obnotor.golf.mine.view.StaffPhoneInfoView;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.order.bean.AddStaffBean;
import com.obnotor.golf.order.bean.StaffBean;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.GetPhoneNumberFromMobile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 员工通讯录添加员工
 */
public class StaffPhoneInfoActivity extends ObnoTorActivity<StaffPhoneInfoView, StaffhoneInfoPresenterImpl> implements StaffPhoneInfoView {


    /**
     * Letter-grouped contact list; initAuthority gives it its layout manager and adapter.
     */
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * The list the adapter shows: server entries first, then the local contacts the server did not
     * return. PhoneInfoData rebuilds it.
     */
    List<FunsBean> phoneNumberList = new ArrayList<>(); //获取手机通讯的号码

    /**
     * Created in initAuthority whatever the permission result, so it already exists by the time
     * PhoneInfoData or golfersAdd update it.
     */
    IndexableAdapter phonelyAdapter;

    /**
     * Set in initData only, so it stays null until permission is granted.
     */
    List<FunsBean> mData; //获取手机通讯的号码

    // 球场下已经存在的球员
    List<StaffBean> siteList = new ArrayList<>();

    // 选择的手机通讯录列表
    List<AddStaffBean> addList = new ArrayList<>();

    /**
     * Comma-joined contact numbers built by initData; onFunsCollect reuses it to repeat the same
     * request.
     */
    StringBuilder stringBuilder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGoBack();
        // Requests the permission and builds the list and its adapter in one step.
        initAuthority();
        settitle("通讯录");
        // The counter starts at zero and is rewritten on each toggle.
        tvSure.setText("已选择0人");
        // The caller must pass this under "siteList", because PhoneInfoData iterates it to disable
        // people who are already present.
        siteList = (List<StaffBean>) getIntent().getSerializableExtra("siteList");

    }


    private void initAuthority() {
        // Only onPass loads contacts. On refusal the list stays empty, and a dialog that cannot be
        // cancelled offers a settings page (MallHomeWebActivity with type "9") or dismissal.
        requestPermission("lianxiren", new String[]{Manifest.permission.READ_CONTACTS}, new RequestPermissionListener() {
            @Override
            public void onPass(String[] grantedPermissions) {
                // 授权成功
                initData();
            }

            @Override
            public void onUnPass(String[] unGrantedPermissions) {
                AlertDialog.newBuilder(StaffPhoneInfoActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(StaffPhoneInfoActivity.this, MallHomeWebActivity.class).putExtra("type", "9"));
                                dialog.dismiss();

                            }
                        }).setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }, "申请通讯录权限，用于便捷添加球友！");


        // These steps run right after the request call, whatever its outcome.
        indexableLayout.setCompareMode(0);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        // Title rows use ContentVH with the section letter, and content rows use IndexVH with one
        // contact.
        phonelyAdapter = new IndexableAdapter<FunsBean>() {
            @Override
            public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
                View view = mInflater.inflate(R.layout.item_index_city, parent, false);
                return new StaffPhoneInfoActivity.ContentVH(view);
            }

            @Override
            public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
                View view = mInflater.inflate(R.layout.item_phone_staff, parent, false);
                return new StaffPhoneInfoActivity.IndexVH(view);
            }

            @Override
            public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
                StaffPhoneInfoActivity.ContentVH vh = (StaffPhoneInfoActivity.ContentVH) holder;
                vh.tvTitle.setText(indexTitle);
            }

            @Override
            public void onBindContentViewHolder(RecyclerView.ViewHolder holder, FunsBean entity) {
                StaffPhoneInfoActivity.IndexVH vh = (StaffPhoneInfoActivity.IndexVH) holder;
                vh.tv_name.setText(entity.getNickName());
                vh.tv_phone.setText(entity.getPhone());
                // A new AddStaffBean is made on each bind and captured by this row's click
                // listener, so the same object is added to and removed from addList while that
                // binding lasts.
                AddStaffBean addStaffBean = new AddStaffBean();
                addStaffBean.setPlayPhone(entity.getPhone());
                addStaffBean.setPlayName(entity.getNickName());
                // sel is a string state: "1" means selectable, "2" means selected, and any other
                // value (set to "3" for existing or just-added people) means disabled.
                if (entity.isSel().equals("1")) {// 可选
                    vh.ivUnsubscribe.setBackgroundResource(R.mipmap.icon_add_stadd_false);
                } else if (entity.isSel().equals("2")) {// 选择
                    vh.ivUnsubscribe.setBackgroundResource(R.mipmap.icon_add_stadd_true);
                } else {
                    // 禁止
                    vh.ivUnsubscribe.setBackgroundResource(R.mipmap.icon_add_staff_prohibit);
                }

                // A hasAttend value of "2" shows the invite text, and only then does tapping it
                // open the share sheet.
                if (entity.getHasAttend().equals("2")) {
                    vh.tv_default.setText("邀请注册");
                } else {
                    vh.tv_default.setText("");
                }


                vh.tv_default.setOnClickListener(v -> {
                    if (entity.getHasAttend().equals("2")) {
                        // Builds a silent share with SSO turned off: a title, text, an image and
                        // the relationship login page on BaseConfig.ip as both title link and page
                        // link.
                        OnekeyShare oks = new OnekeyShare();
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        oks.setSilent(true);
                        oks.setTitle("邀请您加入示例球会");
                        oks.setTitleUrl("http://" + BaseConfig.ip + "/dingchang/relationshipLogin.html");

                        oks.setText("下载示例球会APP注册登录享更多权益");

                        //设置分享图片
                        oks.setImageUrl("https://cdn.example/images/logo.jpg");

                        //设置网页地址
                        oks.setUrl("http://" + BaseConfig.ip + "/dingchang/relationshipLogin.html");

                        //启动分享界面
                        oks.show(StaffPhoneInfoActivity.this);
                    }
                });


                // Tapping toggles "1"↔"2" and updates the icon and addList directly, with no
                // rebind, while "3" rows ignore taps. Example: tap two selectable rows and the
                // label reads 2 selected; tap one of them again and it reads 1.
                vh.layout.setOnClickListener(v -> {

                    if (entity.isSel().equals("3")) {// 禁选
                        return;
                    }
                    if (entity.isSel().equals("1")) {

                        entity.setSel("2");
                        vh.ivUnsubscribe.setBackgroundResource(R.mipmap.icon_add_stadd_true);
                        addList.add(addStaffBean);
                    } else if (entity.isSel().equals("2")) {
                        entity.setSel("1");
                        vh.ivUnsubscribe.setBackgroundResource(R.mipmap.icon_add_stadd_false);
                        addList.remove(addStaffBean);
                    }
                    tvSure.setText("已选择" + addList.size() + "人");

                });
            }
        };

        indexableLayout.setAdapter(phonelyAdapter);
        indexableLayout.setOverlayStyle_Center();
    }


    @OnClick({R.id.layout_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sure: // 各项数据校验后发送网络请求
                // An empty selection shows a toast and sends nothing.
                if (addList.size() <= 0) {
                    toast("请选择需要添加的人员");

                    return;
                }

                // The JSON body is built by hand: the logged-in user's id, plus addList's string
                // form (ArrayList.toString gives the bracketed, comma-separated element strings)
                // as golfersInfoList.
                presenter.golfersAdd("{\"userId\": " + UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId() + "," +
                        "\"golfersInfoList\":" + addList.toString() + " }");

                break;

        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_staff_list;
    }

    @Override
    protected void createPresenter() {
        presenter = new StaffhoneInfoPresenterImpl();

    }

    private void initData() {

        // Starts a fresh list on each load.
        mData = new ArrayList<>();

        // Any failure while reading contacts is printed and swallowed, and then no phone book
        // request is sent.
        try {
            GetPhoneNumberFromMobile getPhoneNumberFromMobile = new GetPhoneNumberFromMobile();
            mData.addAll(getPhoneNumberFromMobile.getPhoneNumberMobile(this));
            stringBuilder = new StringBuilder();
            // 获取手机取得的通讯录
            for (FunsBean bean : mData) {
                // Every number is followed by a comma, so contacts 111 and 222 give "111,222,".
                stringBuilder.append(bean.getPhone() + ",");
            }

            presenter.getPhoneBookList(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void golfersAdd(List<StaffBean> staffBeanList) {
        // Each phone just added is set to "3" in phoneNumberList so it cannot be picked again.
        // Then staffBeanList goes back as "StaffBeanList" with RESULT_OK, and the selection is
        // cleared after finish.
        for (AddStaffBean bean1 : addList) {
            for (FunsBean bean : phoneNumberList) {
                if (bean1.getPlayPhone().equals(bean.getPhone())) {
                    bean.setSel("3");
                }
            }
        }
        phonelyAdapter.notifyDataSetChanged();

        toast("添加成功");
        Intent intent = new Intent().putExtra("StaffBeanList", ((Serializable) staffBeanList));

        setResult(RESULT_OK, intent);
        finish();
        addList.clear();
        tvSure.setText("已选择" + addList.size() + "人");
    }

    @Override
    public void PhoneInfoData(List<FunsBean> list) {
        if (!CollectionUtil.isEmpty(list) || list.size() == 0) {
            phoneNumberList.clear();
            phoneNumberList.addAll(list);
        }


        // beanList starts as a copy of all local contacts. Any contact whose phone appears in the
        // server list is removed, leaving only the contacts the server did not return.
        List<FunsBean> beanList = new ArrayList<>();
        beanList.addAll(mData);

        for (FunsBean bean1 : mData) {
            for (FunsBean bean : list) {
                if (bean.getPhone().equals(bean1.getPhone())) {
                    beanList.remove(bean1);
                }
            }
        }

        // A server entry takes the local contact's name when the phones match.
        for (FunsBean bean1 : mData) {
            for (FunsBean bean : phoneNumberList) {
                if (bean1.getPhone().equals(bean.getPhone())) {
                    bean.setNickName(bean1.getNickName());
                }
            }
        }
        // Unmatched local contacts are placed after the server entries.
        phoneNumberList.addAll(beanList);


        // 禁选用户处理
        for (StaffBean staffBean : siteList) {
            for (FunsBean bean : phoneNumberList) {
                if (staffBean.getPlayPhone().equals(bean.getPhone())) {
                    bean.setSel("3");
                }
            }
        }


        phonelyAdapter.setDatas(phoneNumberList);


    }

    @Override
    public void onFunsCollect(CollectionBean bean) {
        // Repeats the phone book request with the same numbers. stringBuilder is set only by
        // initData, which runs after permission is granted.
        presenter.getPhoneBookList(stringBuilder.toString());
    }

    /**
     * Holds one contact row: name, phone, invite text, selection icon and the clickable row
     * layout.
     */
    class IndexVH extends RecyclerView.ViewHolder {

        TextView tv_name;


        TextView tv_default;

        TextView tv_phone;

        ImageView ivUnsubscribe;

        LinearLayout layout;

        public IndexVH(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_default = (TextView) itemView.findViewById(R.id.tv_default);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            ivUnsubscribe = (ImageView) itemView.findViewById(R.id.ivUnsubscribe);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Holds a section title row; onCreateTitleViewHolder creates it from item_index_city.
     */
    class ContentVH extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ContentVH(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
