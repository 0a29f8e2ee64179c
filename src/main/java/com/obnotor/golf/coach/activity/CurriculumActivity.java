/*
 * Shows one coaching course: it works out a course id, asks the presenter for the details on every
 * resume, and fills the screen from the first entry of the returned list. The id comes from the
 * link's "id" query parameter when the screen is opened with a data URI, and "shareID" becomes the
 * inviter. Without a URI, the id comes from the serialized CoachCourse extra. onListSuc stores the
 * response in coachClassRes and its first entry in item, and the click handlers and the share
 * dialog read both later. The buy button's text also acts as state: it reads delete when the
 * logged-in user is the course's coach, and the click handler branches on that text.
 */
package com.obnotor.golf.coach.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.adapter.MarkAdapter;
import com.obnotor.golf.coach.bean.CoachClassRes;
import com.obnotor.golf.coach.bean.CoachCommentBean;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.coach.presenter.impl.ClassDetailPresenterImpl;
import com.obnotor.golf.coach.view.ClassDetaiView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.mine.activity.NewCourseActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Acts as the presenter's view: onListSuc receives course details, and deleteClassData receives
 * the result of a delete request.
 */
public class CurriculumActivity extends ObnoTorActivity<ClassDetaiView, ClassDetailPresenterImpl> implements  ClassDetaiView {
    @BindView(R.id.yu_yue_pay)
    TextView yuyue_pay;
    @BindView(R.id.coach_name)
    TextView jlName;
    @BindView(R.id.qiuchang)
    TextView qiuchang;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.idv_banner)
    IndicatorView mIdvBanner;
    @BindView(R.id.jl_title)
    TextView jl_title;
    @BindView(R.id.jl_content)
    TextView jl_content;
    @BindView(R.id.total_class)
    TextView total_class;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.XG_introduce)
    TextView introduce;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.lv_jl_comment)
    NoScrollListView lv_jl_commentl;
    @BindView(R.id.ll_pingjiaView)
    NoScrollListView ll_pingjiaView;

    @BindView(R.id.jl_price)
    TextView jl_price;
    @BindView(R.id.siteName)
    LinearLayout siteName;
    @BindView(R.id.jl_time)
    TextView jl_time;
    @BindView(R.id.ll_coach)
    LinearLayout ll_coach;
    /**
     * Course passed in the intent extra; its id is read only when the intent carries no data URI.
     */
    CoachCourse coachCourse;
    /**
     * Logged-in user, or null when nobody is logged in; onResume reloads it, so a login made on
     * another screen shows up here.
     */
    UserInfoBean userInfo;
    CoachClassRes coachClassRes;
    /**
     * Gets the site id and site name of the loaded course in onListSuc.
     */
    CourseListBean courseListBean = null;
    private IWXAPI wxAPI;//微信
    private String inviterId;//邀请人
    /**
     * First entry of the loaded course list; it stays null until onListSuc runs with a non-empty
     * list, and the button handlers depend on it.
     */
    CoachCourse item;
    /**
     * Course id as a string, sent to the presenter each time the screen resumes.
     */
    String coachCourseId;

    @Override
    protected void createPresenter() {
        presenter = new ClassDetailPresenterImpl();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_curriculum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the first onResume, so coachCourseId is already set when the first
        // detail request goes out.
        initData();
        initGoBack();
        // The WeChat API object is used only to check whether WeChat is installed before either
        // share option starts.
        wxAPI = WXAPIFactory.createWXAPI(CurriculumActivity.this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        /**
         * 分享
         */
            // 标题栏
            enableRightImage(R.mipmap.icon_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomDialog();
                }
            });
    }

    /**
     * Builds a bottom sheet titled "-一键分享-" with a WeChat Moments option and a WeChat friend
     * option, and hides the QR code entry. Both options read coachClassRes, so they share whatever
     * details onListSuc last stored.
     */
    private void showBottomDialog() {
        //1、使用Dialog、设置style
        final Dialog dialog = new Dialog(CurriculumActivity.this, R.style.DialogTheme);
        //2、设置布局
        View view = View.inflate(CurriculumActivity.this, R.layout.dialog_share_scoring, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置对话框大小
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog is shown before its title and listeners are set; the content view is already
        // attached, so those later changes still appear.
        dialog.show();

        ((TextView)view.findViewById(R.id.tv_title)).setText("-一键分享-");

        view.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //微信朋友圈
        view.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops with a toast when WeChat is not installed, and leaves the dialog open.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                // Shares to WeChat Moments with the course name as title and the introduction as
                // text, using "无" when the introduction is empty.
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(WechatMoments.NAME);
                //关闭sso授权
                oks.disableSSOWhenAuthorize();

                oks.setSilent(false);

                // title标题
                oks.setTitle(coachClassRes.getCourseDetailsVo().get(0).getCourseName());

                oks.setText(TextUtils.isEmpty(coachClassRes.getCourseDetailsVo().get(0).getIntroduce()) ? "无" : coachClassRes.getCourseDetailsVo().get(0).getIntroduce());
                // Only the first of the comma-separated image URLs is shared: "a.jpg,b.jpg" gives
                // "a.jpg".
                oks.setImageUrl(coachClassRes.getCourseDetailsVo().get(0).getImgUrl().split(",")[0]);

                // url
                try {
                    // Builds the share link from BaseConfig.ip, the course id and the sharer's
                    // user id, then URL-decodes it. For course id 15 and user 8 the link ends in
                    // "courseDetails.html?id=15&shareID=8"; with no login, shareID is empty. These
                    // are the same query names that initData reads from an incoming link.
                    oks.setUrl(URLDecoder.decode("http://" + BaseConfig.ip + "/dingchang/courseDetails.html?id=" + coachClassRes.getCourseDetailsVo().get(0).getId() + "&shareID="
                            + (userInfo == null ? "" : userInfo.getUserId()), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 监听回调方法 分享结果
                oks.setCallback(new PlatformActionListener() {
                    // The share result callbacks are empty, so success, cancel and error give no
                    // feedback on this screen.
                    @Override
                    public void onCancel(Platform platform, int i) {
                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }
                });
                oks.show(CurriculumActivity.this);
                // The bottom sheet closes only after the share screen has been started.
                dialog.dismiss();
            }
        });
        //微信好友
        view.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                // Same steps as the Moments option, but sent to a WeChat friend.
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(Wechat.NAME);
                //关闭sso授权
                oks.disableSSOWhenAuthorize();

                oks.setSilent(false);


                // title标题
                oks.setTitle(coachClassRes.getCourseDetailsVo().get(0).getCourseName());

                oks.setText(TextUtils.isEmpty(coachClassRes.getCourseDetailsVo().get(0).getIntroduce()) ? "无" : coachClassRes.getCourseDetailsVo().get(0).getIntroduce());
                oks.setImageUrl(coachClassRes.getCourseDetailsVo().get(0).getImgUrl().split(",")[0]);

                // url
                try {
                    oks.setUrl(URLDecoder.decode("http://" + BaseConfig.ip + "/dingchang/courseDetails.html?id=" + coachClassRes.getCourseDetailsVo().get(0).getId() + "&shareID="
                            + (userInfo == null ? "" : userInfo.getUserId()), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 监听回调方法 分享结果
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onCancel(Platform platform, int i) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }
                });
                oks.show(CurriculumActivity.this);
                dialog.dismiss();
            }
        });
        // The ll_circle entry is hidden as well, which leaves only the two WeChat options.
        view.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }


    /**
     * Sets the title, reads the current login and picks the course id; a data URI takes precedence
     * over the CoachCourse extra.
     */
    private void initData() {
        settitle("课程详情");
        courseListBean = new CourseListBean();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        coachCourse = (CoachCourse) getIntent().getSerializableExtra(Coachconfig.JIAOLIAN_ID);
        Uri uri = getIntent().getData();//是否通过链接打开
        if (uri != null) {
            //有值
            coachCourseId = uri.getQueryParameter("id");
            // inviterId stays null when the screen is opened without a link; it is passed on to
            // the booking screen.
            inviterId = uri.getQueryParameter("shareID");
        } else {
            //无值
            coachCourseId = String.valueOf(coachCourse.getId());
        }
    }

    /**
     * Handles the four views bound for clicks; the buy button sends a logged-out user to
     * LoginActivity instead.
     */
    @OnClick({R.id.yu_yue_pay, R.id.ll_coach,R.id.siteName,R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yu_yue_pay://购买或删除
                if (userInfo != null) {
                    // The text must match exactly, three spaces included; onListSuc writes this
                    // string when the viewer is the course's coach.
                    if (yuyue_pay.getText().toString().equals("删   除")) {
                        // Asks the presenter to delete the loaded course; on success,
                        // deleteClassData closes the screen.
                        presenter.getClassDeleteData(String.valueOf(item.getId()));
                    }else {
                        // Otherwise opens the booking screen with the course, the inviter id (null
                        // without a link) and the fixed value "3".
                        startActivity(new Intent(CurriculumActivity.this,CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_BEAN,item).putExtra("inviterId",inviterId).putExtra(Coachconfig.JIAOLIAN_COACH,"3"));
                    }
                } else {
                    startActivity(new Intent(CurriculumActivity.this,LoginActivity.class));
                }
                break;
            case R.id.ll_coach:
                // item is null until details have loaded, so taps before then are ignored.
                if (item == null) break;
                startActivity(new Intent(CurriculumActivity.this,CaddieAppointDetailActivity.class).putExtra("QTid",item.getCoachId()).putExtra("sign","2"));
                break;
                case R.id.siteName:
                    if (item == null) break;
                    // The site row opens the same detail screen as the coach row, but with the
                    // site id and no "sign" extra.
                    startActivity(new Intent(CurriculumActivity.this,CaddieAppointDetailActivity.class).putExtra("QTid",item.getSiteId()));
                    break;
            case R.id.tv_edit:
                // Opens the course editor with the loaded course and type 1; the edit button is
                // visible only to the course's coach.
                startActivity(new Intent(this, NewCourseActivity.class).putExtra(Coachconfig.JIAOLIAN_BEAN, item).putExtra("type",1));
            default:
                break;
        }
    }

    @Override
    public void onListSuc(CoachClassRes coachClassRes) {
        this.coachClassRes = coachClassRes;
        if (!CollectionUtil.isEmpty(coachClassRes.getCourseDetailsVo())) {
            CoachCourse coach = coachClassRes.getCourseDetailsVo().get(0);
            courseListBean.setSiteID(String.valueOf(coach.getSiteId()));
            courseListBean.setSiteName(coach.getSiteName());
            // The badge image follows the course type: "套次课" picks img_tao, and any other type
            // picks img_dan.
            if (coachClassRes.getCourseDetailsVo().get(0).getCourseType().equals("套次课")) {
                jl_title.setBackgroundResource(R.mipmap.img_tao);
            } else {
                jl_title.setBackgroundResource(R.mipmap.img_dan);
            }
            jl_title.setText(coachClassRes.getCourseDetailsVo().get(0).getCourseType());
            jl_content.setText(coachClassRes.getCourseDetailsVo().get(0).getCourseName());
            // A course number of 10 shows "共10次课时"; jl_time below gets the same text.
            total_class.setText("共" + coachClassRes.getCourseDetailsVo().get(0).getCourseNum() + "次课时");
            introduce.setText(TextUtils.isEmpty(coachClassRes.getCourseDetailsVo().get(0).getIntroduce()) ? "无" : coachClassRes.getCourseDetailsVo().get(0).getIntroduce());
            qiuchang.setText(coachClassRes.getCourseDetailsVo().get(0).getSiteName());
            jl_price.setText("" + coachClassRes.getCourseDetailsVo().get(0).getPrice());
            jlName.setText(coachClassRes.getCourseDetailsVo().get(0).getCoachName());

            GlideApp.with(this).load(coachClassRes.getCourseDetailsVo().get(0).getCoachHead())
                    .error(R.mipmap.ic_apks)
                    .transform(new CircleCornerTransform(20))
                    .into(iv_image);

            // The course picture uses the first of the comma-separated image URLs, as the share
            // options do.
            GlideApp.with(this).load(coachClassRes.getCourseDetailsVo().get(0).getImgUrl().split(",")[0])
                    .error(R.mipmap.ic_apks)
                    .into(img_avatar);
            item = coachClassRes.getCourseDetailsVo().get(0);
            // The user id string is parsed as an integer and compared with the coach id. A match
            // gives delete and the edit button, a mismatch gives purchase. With no login, the
            // button keeps its layout text.
            if (userInfo != null) {
                if (coachClassRes.getCourseDetailsVo().get(0).getCoachId() == Integer.valueOf(userInfo.getUserId()).intValue()) {
                    yuyue_pay.setText("删   除");
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    yuyue_pay.setText("购   买");
                    tvEdit.setVisibility(View.GONE);
                }
            }
            jl_time.setText("共" + coachClassRes.getCourseDetailsVo().get(0).getCourseNum() + "次课时");
            // The score and comment lists get an adapter only when their data is non-empty;
            // otherwise any earlier adapter stays.
            if (!CollectionUtil.isEmpty(coachClassRes.getCourseScore())) {
                MarkAdapter markAdapter = new MarkAdapter(coachClassRes.getCourseScore(), this, R.layout.item_rattingbar_new);
                ll_pingjiaView.setAdapter(markAdapter);
            }
            if (!CollectionUtil.isEmpty(coachClassRes.getCourseComments())) {
                CommonlyAdapter commonAdapter = new CommonlyAdapter<CoachCommentBean>(coachClassRes.getCourseComments(), this, R.layout.item_coach_class_comment) {
                    @Override
                    public void convert(ViewHolderHelper helper, CoachCommentBean item, int position) {
                        helper.setText(R.id.tv_class_name, item.getNickname());
                        helper.setText(R.id.tv_class_cotent, item.getContent());
                        ImageView iv_class_com_pic = helper.getView(R.id.iv_class_com_pic);
                        GlideApp.with(context).load(item.getHead_portrait_url()).error(R.mipmap.ic_apks)
                                .transform(new CircleCornerTransform(20)).into(iv_class_com_pic);
                    }
                };
                lv_jl_commentl.setAdapter(commonAdapter);
            }
        }
    }

    @Override
    public void deleteClassData(CollectionBean collectionBean) {
        toast("删除成功");
        // Posts event code 262164 through EventBusUtil, then closes the screen.
        EventBusUtil.post(262164);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is read again here, so a user coming back from LoginActivity is recognised
        // before the details are fetched again.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // An empty id skips the request, for example when a link has no "id" parameter.
        if (!TextUtils.isEmpty(coachCourseId)) {
            presenter.getClassDetailData(coachCourseId);
        }

    }

}
