/*
 * Shows a person's profile page for an integer id. The page has header details, rating rows, a
 * horizontal photo strip and a bottom list that switches between a comment tab (typeOption 1) and
 * a dynamics tab (typeOption 2). onCreate takes the id and asks the presenter for details. The
 * presenter calls back onListSuc, which fills the views, stores the response in mark and the user
 * type in type, requests comments, and may force the dynamics tab depending on that type.
 * Pull-to-refresh, tab clicks and onResume all re-request whichever tab typeOption selects. The
 * presenter's list callbacks, onDTListSuc and commentList(List), replace the contents of the
 * shared lists that the two bottom adapters hold.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.adapter.CaddieAppintDatailAlbumNewAdapter;
import com.obnotor.golf.caddie.adapter.CaddieAppintDatailBottomNewAdapter;
import com.obnotor.golf.caddie.adapter.CaddieBottomNewAdapter;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.caddie.presenter.impl.CaddieDetailPresenterImpl;
import com.obnotor.golf.caddie.view.CaddieDetailView;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.course.bean.CourseScoreBean;
import com.obnotor.golf.evaluate.activity.EvaluateActivity;
import com.obnotor.golf.mine.activity.SingleEditActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.CustomPopWindow;
import com.obnotor.golf.view.ObservableScrollView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaddieAppointDetailNewActivity extends ObnoTorActivity<CaddieDetailView, CaddieDetailPresenterImpl> implements CaddieDetailView, ObservableScrollView.ScrollViewListener {
    /**
     * Id of the profile being shown. It comes from the "QTid" extra (default 0), can be overridden
     * by the launch URI, and is sent as a decimal string with every presenter request.
     */
    private int QTid;
    @BindView(R.id.iv_cirlce)
    ImageView ivCirlce;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_caddie_ma)
    TextView tv_caddieMa;
    @BindView(R.id.iv_caddie)
    TextView ivCaddie;
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.jl_grade)
    TextView jl_grade;
    @BindView(R.id.jl_lever)
    TextView jl_lever;
    @BindView(R.id.qiuchang)
    TextView qiuchang;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_rv)
    RelativeLayout rlRv;
    @BindView(R.id.rv_bottom_list)
    RecyclerView rvBottomList;
    CaddieAppintDatailAlbumNewAdapter albumAdapter;
    CaddieAppintDatailBottomNewAdapter bottomAdapter;
    CaddieBottomNewAdapter caddieAdatper;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.v_grade)
    View vGrade;
    @BindView(R.id.v_dynamic)
    View vDynamic;
    @BindView(R.id.qiuling)
    TextView qiuling;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView homePsv;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.ll_jl_grade)
    LinearLayout llJlGrade;
    @BindView(R.id.ll_lever)
    LinearLayout llLever;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @BindView(R.id.chadian)
    TextView chadian;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    /**
     * Last popup built by the iv_dian click. The popup's item listener reads it so it can dismiss
     * the menu, and it is null until the first click.
     */
    CustomPopWindow popWindow = null;
    /**
     * Each of these values is used both as the "type" extra for SingleEditActivity and as its
     * request code, so the screen and the result share one value.
     */
    public static final int jubaoContent = 0x1001;
    public static final int backName = 0x1111;
    /**
     * Last detail response, null until onListSuc first runs. The follow, chat, evaluate and
     * blacklist actions read the viewed user's id and type from it.
     */
    CircleResponseBean mark;
    /**
     * These three lists are cleared and refilled in place, never reassigned, because each adapter
     * was built around the same list instance.
     */
    List<DynamicListBean> dynamicListBeans = new ArrayList<>();
    List<CircleResponseBean.PhotoAlbumBean> albumBeans = new ArrayList<>();
    List<CaddieBottomBean> caddieBottomBeans = new ArrayList<>();
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    /**
     * Selects which bottom list the refresh, resume and tab logic loads: 1 means comments through
     * commentList(boolean), 2 means dynamics through getCaddieDetailDatas.
     */
    int typeOption = 1;
    /**
     * User type of the viewed profile, null until the first detail response. It is passed to the
     * comment request and the evaluate screen, and decides in onListSuc which rows and tabs stay
     * visible.
     */
    String type = null;
    /**
     * Logged-in user, read once here in onCreate; null is treated as "not logged in" by the
     * follow, evaluate and blacklist actions.
     */
    UserInfoBean userInfoBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_appoint_detail_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this and
        // the translucent flag come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        initGoBack();
        // A query parameter on the launch URI overrides the extra. For example, a URI whose
        // parameter is "123" gives QTid 123, while "abc" or a missing parameter throws
        // NumberFormatException (Integer.valueOf(null) does too), which is ignored so the extra
        // value stays.
        QTid = getIntent().getIntExtra("QTid", 0);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String p1 = uri.getQueryParameter(getString(R.string.param_person_homePage));//可以通过key 获取到对应的值
            try {
                QTid = Integer.valueOf(p1);
            } catch (NumberFormatException ignored) {
            }
        }
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Inherited inflater. onListSuc uses it to build the rating rows.
        mInflater = LayoutInflater.from(activity);
        // Horizontal strip bound to albumBeans. The list is empty here and is filled when details
        // arrive.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        albumAdapter = new CaddieAppintDatailAlbumNewAdapter(this, R.layout.item_image, albumBeans);
        rvList.setAdapter(albumAdapter);
        // The first detail request. Its answer comes back through onListSuc.
        presenter.getCaddieDetailData(String.valueOf(QTid));
        // Highlights the comment tab, which matches the default typeOption of 1.
        getText(tvGrade, tvDynamic, vGrade, vDynamic);
        // Vertical scrolling is turned off so the list lays out inside the pull-to-refresh scroll
        // view, and the outer view does all the scrolling.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBottomList.setLayoutManager(layoutManager1);
        // Both bottom adapters are built up front. Switching tabs only swaps which one
        // rvBottomList uses, and the comment adapter is shown first.
        bottomAdapter = new CaddieAppintDatailBottomNewAdapter(this, R.layout.item_caddie_datail_bottom, caddieBottomBeans);
        caddieAdatper = new CaddieBottomNewAdapter(this, R.layout.item_caddie_dt, dynamicListBeans);
        rvBottomList.setAdapter(bottomAdapter);

        // BOTH enables pull-down and pull-up. onLoadAll and empty results later narrow this to
        // pull-down only.
        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
        homePsv.setRefreshingLabel("正在刷新");
        homePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Restores pull-up on a pull-down, because an earlier onLoadAll or empty list may
                // have turned it off.
                homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                presenter.getCaddieDetailData(String.valueOf(QTid));
                // A pull-down reloads the details and the current tab with true; a pull-up below
                // sends the same tab request with false.
                if (typeOption == 1) {
                    commentList(true);
                } else {
                    presenter.getCaddieDetailDatas(String.valueOf(QTid), true);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (typeOption == 1) {
                    commentList(false);
                } else {
                    presenter.getCaddieDetailDatas(String.valueOf(QTid), false);
                }
            }
        });

    }

    private void initListeners() {

    }

    @OnClick({R.id.iv_back, R.id.tv_sixin, R.id.ll_dynamic, R.id.ll_grade, R.id.ll_photo, R.id.tv_evaluate, R.id.iv_dian,R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_guanzhu:
                if (userInfoBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                String op = "";
                // op is "0" when the response says hasAttend is "1", and "-1" in every other case,
                // including when mark is null. It goes to presenter.collect as the follow
                // operation.
                if (mark != null && "1".equals(mark.getUserInfo().getHasAttend())) {
                    op = "0";
                } else {
                    op = "-1";
                }
                // type and mark are assigned together in onListSuc, so a non-empty type means mark
                // is set before the lines below dereference it.
                if (TextUtil.isEmpty(type)) {
                    return;
                }
                // Remap the user type before following
                if (mark.getUserInfo().getUserType().equals("1")) {
                    mark.getUserInfo().setUserType("9");
                }

                if (mark.getUserInfo().getUserType().equals("5")) {
                    mark.getUserInfo().setUserType("10");
                }
                if (mark.getUserInfo().getUserType().equals("8")) {
                    mark.getUserInfo().setUserType("4");
                }

                presenter.collect(String.valueOf(mark.getUserInfo().getUserId()), mark.getUserInfo().getUserType(), op);
                break;
            case R.id.tv_sixin:
                // Chat needs a loaded profile that has a user id.
                if (mark == null || mark.getUserInfo() == null || TextUtils.isEmpty(mark.getUserInfo().getUserId())) {

                    toast("请先登录");
                    return;
                }
                UserInfoBean userInfoBeans = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
                if (mark != null && !TextUtils.isEmpty(mark.getUserInfo().getUserId())) {

                    // When nobody is logged in, the Login_Activity preference flag set to true
                    // suppresses the login prompt. Otherwise the user sees a toast and the login
                    // screen opens.
                    if (userInfoBeans == null) {
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                        boolean flg = sp.getBoolean(IMContants.Login_Activity, false);
                        if (flg) {
                            return;
                        }
                        toast(R.string.un_login);
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    } else {
                        // Compares the viewed user's id with the logged-in user's id to block
                        // chatting with oneself.
                        if (mark.getUserInfo().getUserId().equals(userInfoBeans.getUserId())) {
                            toast("无法和自己聊天");
                            return;
                        }
                    }
                }
                break;
            case R.id.ll_dynamic:
                // Switches to the dynamics tab: it records the choice, requests data, restyles the
                // tab headers and swaps the bottom adapter.
                typeOption = 2;
                presenter.getCaddieDetailDatas(String.valueOf(QTid), true);
                getText(tvDynamic, tvGrade, vDynamic, vGrade);
                rvBottomList.setAdapter(caddieAdatper);
                break;
            case R.id.ll_grade:
                // Switches back to the comment tab in the same four steps.
                typeOption = 1;
                commentList(true);
                getText(tvGrade, tvDynamic, vGrade, vDynamic);
                rvBottomList.setAdapter(bottomAdapter);


                break;
            case R.id.ll_photo:
                // Gathers the album photo URLs in display order. An empty album gives
                // PhotoActivity an empty list under "urls".
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < albumBeans.size(); i++) {
                    strings.add(albumBeans.get(i).getPhotoUrl());
                }
                Intent intent_phto = new Intent(this, PhotoActivity.class);
                intent_phto.putExtra("urls", (Serializable) strings);
                startActivity(intent_phto);

                break;
            case R.id.tv_evaluate:
                // Rating needs a logged-in user and a loaded profile. The score list, user type
                // and id (as a string) go to EvaluateActivity.
                if (userInfoBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (mark == null) {
                    return;
                }
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("resultDate", (Serializable) mark.getScore()).putExtra("product_type", type).putExtra("product_id", "" + QTid));
                break;
            case R.id.iv_dian:
                // The menu view is inflated fresh on each tap and wired by handleLogic before it
                // is shown, 10 px below iv_dian.
                View vload = LayoutInflater.from(this).inflate(R.layout.person_zhuye_pop, null);
                handleLogic(vload);
                popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(vload)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create()
                        .showAsDropDown(iv_dian, 0, 10);


                break;
        }
    }

    /**
     * Attaches one shared listener to the four menu items. Each click first dismisses the popup
     * stored in popWindow and then acts on the item's id.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.ll_backName:
                        Intent intent = new Intent();
                        intent.setClass(CaddieAppointDetailNewActivity.this, SingleEditActivity.class);
                        intent.putExtra("type", backName);

                        // Passes the nickname currently shown as the text to edit, or an empty
                        // string when the view holds the "请填写" placeholder.
                        intent.putExtra("content", name.getText().equals("请填写") ?
                                "" : name.getText());
                        startActivityForResult(intent, backName);

                        break;

                    case R.id.ll_addBlack:
                        // Blacklisting needs a login. It sends the own user id and the viewed user
                        // id, and the presenter answers through onAddblackDan.
                        if (userInfoBean == null) {
                            startActivity(new Intent(CaddieAppointDetailNewActivity.this, LoginActivity.class));
                            break;
                        }
                        presenter.addBackList(userInfoBean.getUserId(), mark.getUserInfo().getUserId());
                        break;

                    case R.id.ll_jubao:
                        // Opens an empty text editor for the report. Its result returns under
                        // request code jubaoContent.
                        Intent intents = new Intent();
                        intents.setClass(CaddieAppointDetailNewActivity.this, SingleEditActivity.class);
                        intents.putExtra("type", jubaoContent);
                        intents.putExtra("content", "");
                        startActivityForResult(intents, jubaoContent);
                        break;

                    case R.id.ll_cancle:
                        popWindow.dissmiss();
                        break;
                }
            }
        };

        contentView.findViewById(R.id.ll_backName).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_addBlack).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_jubao).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_cancle).setOnClickListener(listener);


    }

    /**
     * Requests the comment list for this profile with the last known user type; type is still null
     * before the first detail response. Results come back through commentList(List).
     */
    public void commentList(boolean blean) {
        presenter.commentList(blean, QTid + "", type);
    }

    /**
     * Styles a pair of tab headers: the first text and underline become active (dark text, green
     * bar), and the second become inactive (grey text, transparent bar, since alpha 00). Callers
     * swap the argument order to switch tabs.
     */
    public void getText(TextView playType1, TextView playType2, View gree1, View gree2) {
        playType1.setTextColor(Color.parseColor("#333333"));
        playType2.setTextColor(Color.parseColor("#707070"));
        gree1.setBackgroundColor(Color.parseColor("#48ae8f"));
        gree2.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    @Override
    protected void setStatusBar() {
        // On Lollipop and later, content is laid out behind a transparent status bar; on KitKat
        // the translucent-status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (localLayoutParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Reapplies the full-screen layout flags on every scroll so the content stays drawn behind
        // the status bar.
        View view = this.getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        view.setSystemUiVisibility(option);
    }

    @Override
    public void onScrollStop(boolean isStop) {

    }

    @Override
    protected void createPresenter() {
        presenter = new CaddieDetailPresenterImpl();
    }

    @Override
    public void onReload() {
        // The presenter calls this to allow pull-down and pull-up again.
        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh animation. The null check covers a callback that arrives after views
        // are unbound.
        if (homePsv != null) {
            homePsv.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // The presenter signals there is nothing more to load, so only pull-down remains
        // available.
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Binds a detail response. Header fields are set only when user info is present, while the
     * ratings, tab selection and album are handled for every response.
     */
    @Override
    public void onListSuc(CircleResponseBean beans) {
        if (beans.getUserInfo() != null) {


            // Hides the rate button when the profile belongs to the logged-in user.
            if (userInfoBean != null) {

                if (beans.getUserInfo().getUserId().equals(userInfoBean.getUserId())) {
                    tv_evaluate.setVisibility(View.GONE);
                }
            }

            GlideApp.with(this)
                    .load(beans.getUserInfo().getHeadPortraitUrl())
                    .centerCrop()
                    .transform(new CircleCornerTransform(40))
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(ivCirlce);
            name.setText(beans.getUserInfo().getNickName());
            EntityUtil.userTypeTvtv(this, beans.getUserInfo().getUserType(), ivCaddie);
            // The exclusive-code text is built, with "无" when empty, but the view is then hidden.
            String code = TextUtils.isEmpty(beans.getUserInfo().getExclusiveNo()) ? "无" : beans.getUserInfo().getExclusiveNo();
            tv_caddieMa.setText("专属码:" + code);
            tv_caddieMa.setVisibility(View.GONE);
            jl_grade.setText(beans.getUserInfo().getShibadong());
            jl_lever.setText(beans.getUserInfo().getGrade());
            if (StringUtil.isEmpty(beans.getUserInfo().getQiuHuiName())) {
                qiuchang.setText("还没有所属球场哦");
            } else {
                qiuchang.setText(beans.getUserInfo().getQiuHuiName());
            }
            // type and mark are set here together; the follow handler depends on this pairing.
            type = beans.getUserInfo().getUserType();
            mark = beans;
            content.setText(beans.getUserInfo().getDescription());
            fans.setText(String.valueOf(beans.getFans()));
            guanzhu.setText(String.valueOf(beans.getMineGuanzhu()));
            // Gender "0" shows the girl icon and any other non-empty value shows the boy icon. An
            // empty gender leaves the icon unchanged.
            if (!StringUtil.isEmpty(beans.getUserInfo().getGender())) {
                if (beans.getUserInfo().getGender().equals("0")) {
                    iv_sex.setImageResource(R.mipmap.icon_girl_caddie);
                } else {
                    iv_sex.setImageResource(R.mipmap.icon_boy_caddie);
                }
            }
            age.setText(beans.getUserInfo().getAge());
            address.setText(beans.getUserInfo().getRegion());
            chadian.setText("差点:" + beans.getUserInfo().getChaDian());
            qiuling.setText("球龄:" + beans.getUserInfo().getBallAge() + " 年");
            tv_introduce.setText(beans.getUserInfo().getSelfIntroduction());

            String gua = null;
            // An empty hasAttend leaves gua null, and setText(null) shows no label.
            if (!StringUtil.isEmpty(beans.getUserInfo().getHasAttend())) {
                if (beans.getUserInfo().getHasAttend().equals("1")) {
                    gua = "已关注";
                }else{
                    gua = "关注";
                }

            }

            tv_guanzhu.setText(gua);
        }
        if (!CollectionUtil.isEmpty(beans.getScore())) {

            // Rating rows are rebuilt from scratch so a refresh does not duplicate them. An empty
            // score list leaves the previous rows in place.
            llEvaluate.removeAllViews();
            for (int j = 0; j < beans.getScore().size(); j++) {


                View vitem = mInflater.inflate(R.layout.item_caddie_evaluate, null);
                RatingBar bar = (RatingBar) vitem.findViewById(R.id.ratingBar);
                bar.setClickable(false);
                TextView tv_evaluate_attitude = (TextView) vitem.findViewById(R.id.tv_evaluate_attitude);

                if (!StringUtil.isEmpty(beans.getScore().get(j).getRating() + "")) {

                    bar.setStar(beans.getScore().get(j).getRating());
                    // Maps the rating to a label by upper bound. For example, 1 gives "非常差", 2
                    // gives "差", 3 gives "一般", 4 gives "满意", and 5 or more gives "非常满意".
                    if (beans.getScore().get(j).getRating() <= 1) {
                        tv_evaluate_attitude.setText("非常差");
                    } else if (beans.getScore().get(j).getRating() <= 2) {
                        tv_evaluate_attitude.setText("差");
                    } else if (beans.getScore().get(j).getRating() <= 3) {
                        tv_evaluate_attitude.setText("一般");
                    } else if (beans.getScore().get(j).getRating() <= 4) {
                        tv_evaluate_attitude.setText("满意");
                    } else {
                        tv_evaluate_attitude.setText("非常满意");
                    }
                } else {
                    bar.setStar(0);
                    tv_evaluate_attitude.setText("非常差");
                }
                TextView tv_evaluate_name = (TextView) vitem.findViewById(R.id.tv_evaluate_name);
                tv_evaluate_name.setText(beans.getScore().get(j).getScoreName());

                llEvaluate.addView(vitem);
            }
        }

        // Comments are requested on every detail response, even when the type logic below then
        // hides the comment tab.
        commentList(true);

        // Type "3" keeps both tabs but hides the level and grade rows. Type "2" hides nothing. Any
        // other type, including null, hides the comment tab, the rate button and the ratings, and
        // forces the dynamics tab.
        if (type != null && type.equals("3")) {
            llLever.setVisibility(View.GONE);
            llJlGrade.setVisibility(View.GONE);
        } else if (type == null || !type.equals("2")) {
            ll_grade.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            llEvaluate.setVisibility(View.GONE);
            typeOption = 2;
            presenter.getCaddieDetailDatas(String.valueOf(QTid), true);
            getText(tvDynamic, tvGrade, vDynamic, vGrade);
            rvBottomList.setAdapter(caddieAdatper);

        }


        // The album is replaced only when the response contains photos; an empty album keeps what
        // is already shown.
        if (!CollectionUtil.isEmpty(beans.getPhotoAlbum())) {
            albumBeans.clear();
            albumBeans.addAll(beans.getPhotoAlbum());
            albumAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void application() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDTListSuc(List<DynamicListBean> beans, PageBean pageBean) {
        // The empty placeholder appears only when both the current list and the new page are
        // empty, and then pull-up is disabled. Otherwise the list is replaced rather than
        // appended; for example, 5 shown items plus an empty new page leaves an empty list still
        // visible.
        if (dynamicListBeans.size() == 0 && beans.size() == 0) {
            homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            rlRv.setVisibility(View.GONE);
            rlText.setVisibility(View.VISIBLE);
        } else {
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
            rlRv.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.GONE);
            dynamicListBeans.clear();
            dynamicListBeans.addAll(beans);
            caddieAdatper.notifyDataSetChanged();
        }

    }

    @Override
    public void onAddblackDan(CollectionBean collectionBean) {

    }

    @Override
    public void onRemoveblackDan(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
    }

    @Override
    public void onJuBao(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
    }

    @Override
    public void commentList(List<CaddieBottomBean> caddieBottomBeans) {
        // Uses the same rule as onDTListSuc. The parameter shadows the field, so this. picks out
        // the adapter's backing list.
        if (this.caddieBottomBeans.size() == 0 && caddieBottomBeans.size() == 0) {
            homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            rlRv.setVisibility(View.GONE);
            rlText.setVisibility(View.VISIBLE);
        } else {
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
            rlRv.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.GONE);
            this.caddieBottomBeans.clear();
            this.caddieBottomBeans.addAll(caddieBottomBeans);
            bottomAdapter.notifyDataSetChanged();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the current tab on every resume, including the first one right after onCreate,
        // so the list refreshes when the user comes back from the rating, login or edit screens.
        if (typeOption == 1) {
            typeOption = 1;
            commentList(true);
            getText(tvGrade, tvDynamic, vGrade, vDynamic);
            rvBottomList.setAdapter(bottomAdapter);
        } else {
            typeOption = 2;
            presenter.getCaddieDetailDatas(String.valueOf(QTid), true);
            getText(tvDynamic, tvGrade, vDynamic, vGrade);
            rvBottomList.setAdapter(caddieAdatper);
        }

    }
}
