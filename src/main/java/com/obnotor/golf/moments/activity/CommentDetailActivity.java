/*
 * Shows one moments post with its video or image banner, counters, gifts, praises, wish list and a
 * two-level comment thread, and lets the viewer comment, reply, delete, praise, share, collect,
 * report or save the video. onCreate takes dynamicId and itemUserId from the intent or from a
 * link's query parameter and asks the presenter for the detail. Results come back through the
 * MomentsLastView callbacks at the bottom, and each detail answer goes through initView, which
 * fills the header and refills listItem, the list behind the comment adapter. Some callbacks
 * simply request the detail again. Comment and reply callbacks instead patch listItem, the nested
 * reply lists and dynamicPojoBean's counters in place, then rebind. userInfo decides which actions
 * are offered and is read again on every resume.
 */
package com.obnotor.golf.moments.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.ceshi.JudgeNestedScrollView;
import com.obnotor.golf.chart.activity.GiftListActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.HttpDownloader;
import com.obnotor.golf.mine.activity.SingleEditActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.adapter.CommDiaologUtil;
import com.obnotor.golf.moments.adapter.GiftLastAdapter;
import com.obnotor.golf.moments.adapter.LikeLastAdapter;
import com.obnotor.golf.moments.adapter.WishLastAdapter;
import com.obnotor.golf.moments.bean.ImageBean;
import com.obnotor.golf.moments.bean.MomentLastDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.moments.presenter.impl.MomentLastPresenterImpl;
import com.obnotor.golf.moments.view.MomentsLastView;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.scoring.plug_in_unit.DateFormatUtils;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.CustomPopWindow;
import com.obnotor.golf.view.OutlinedTextView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view half of MomentLastPresenterImpl. Requests go out through presenter, and their
 * answers arrive through the overridden MomentsLastView methods, which mutate the fields below.
 */
public class CommentDetailActivity extends ObnoTorActivity<MomentsLastView, MomentLastPresenterImpl> implements MomentsLastView {
    /**
     * Opens the input for a new top-level comment on the post. The listener is attached in
     * getDialogView.
     */
    TextView editComment;
    /**
     * Holds the menu that iv_dian opens, so the row listener built in handleLogic can dismiss it
     * after it has been shown.
     */
    CustomPopWindow popWindow = null;
    /**
     * Bound in this order: praise, comment, share and gift counters. initView writes fabulousNum,
     * forwardNum, shareNum and giftNum into slots 0 to 3, and comment adds and deletes rewrite
     * slot 1 from forwardNum.
     */
    @BindViews({R.id.tv_zanCount, R.id.tv_commentCount, R.id.tv_shareCount, R.id.tv_goodsCount})
    OutlinedTextView[] items;
    /**
     * Both values default to 0 when the extras are missing, and both are sent with every detail
     * request and every reload.
     */
    int dynamicId, itemUserId;
    /**
     * Set by initView from each detail answer and null until the first one arrives. The click
     * handlers that read it (ll_zan_more, shareCount, image_guanzhu) expect the detail to have
     * loaded already.
     */
    MomentLastDetailBean dynamicPojoBean = null;
    /**
     * Null when nobody is logged in. That gates every action that needs a user, and a tap in that
     * state sends the user to LoginActivity instead.
     */
    UserInfoBean userInfo;
    /**
     * Set to "2" when a share completes and sent as the first argument of the share report.
     */
    String shareDynamicId = null;
    LinearLayout llDianzan;
    RecyclerView rvList, rvLike, rvGift, rvWish;
    CommonAdapter adapter;
    /**
     * Top-level comments behind the outer adapter. Each one carries its own reply list (getList),
     * which the nested adapters show. initView, onDTcommentData, dynamicCommentsList and
     * onDeleteCommentData all mutate this same list instance.
     */
    List<MomentLastDetailBean.QuanZiCommentVO1Bean> listItem = new ArrayList<>();
    /**
     * Used as the request code when GiftListActivity is started. onActivityResult matches on it to
     * reload the detail.
     */
    public static final int RESULT_GIFT = 1;
    /**
     * Serves both as the "type" extra passed to SingleEditActivity and as the request code that
     * onActivityResult matches for the returned text.
     */
    public static final int jubaoContent = 0x1001;
    LinearLayout dynamicGift;
    RelativeLayout mCommentParent;
    /**
     * The video address, filled only while it is still empty. Later detail reloads therefore leave
     * the player as it is, and the save action reads the same value.
     */
    String uri;
    /**
     * Built with the no-argument Handler constructor while the activity is created, so it is bound
     * to the main looper. The download thread posts its result code here.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Scrolled after a new comment or reply is added, so that the new entry comes into view.
     */
    @BindView(R.id.layout_scroll)
    JudgeNestedScrollView layoutScroll;
    @BindView(R.id.layout_top_view)
    LinearLayout layoutTopView;
    @BindView(R.id.layout_bottom_view)
    LinearLayout layoutBottom;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.video_player)
    DynamicsVideoPlayer videoView;
    @BindView(R.id.circleImageView)
    ImageView imgAvatar;
    @BindView(R.id.text_delete)
    TextView textDelete;
    @BindView(R.id.image_guanzhu)
    ImageView imageGuanzhu;
    @BindView(R.id.circleImageView_identity)
    ImageView circleImageView_identity;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.layou_state)
    LinearLayout layouState;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_expand)
    TextView textExpand;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.ll_yuanwang)
    LinearLayout llYuanwang;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.ll_layout_view)
    LinearLayout llLayout;

    /**
     * Supplies the layout that the base activity inflates before the ButterKnife bindings above
     * are resolved.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_comment_detail_new;
    }

    @Override
    protected void createPresenter() {
        this.presenter = new MomentLastPresenterImpl();
    }

    /**
     * The detail request is sent before the comment adapter and the comment-panel views exist.
     * initView, reached through dynamicCommentsDetail, then relies on both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initData();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Intent extras come first; a link's data below can override dynamicId but never
        // itemUserId.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        itemUserId = getIntent().getIntExtra("itemUserId", 0);
        // When the screen is opened from a link, the query parameter named by
        // R.string.param_trend_detail replaces dynamicId. If that parameter is absent or not
        // numeric, Integer.parseInt throws NumberFormatException.
        Uri intent = getIntent().getData();
        if (intent != null) {
            dynamicId = Integer.parseInt(intent.getQueryParameter(getString(R.string.param_trend_detail)));
        }
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        presenter.dynamicCommentsDetail(dynamicId, itemUserId);
        // Selects the Ijk engine for GSYVideoPlayer globally before any video is set up in
        // initView.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        // Must run before initView or getDialogView touch mCommentParent, rvList and the other
        // comment-panel views.
        findCommentView();
        // Outer adapter for top-level comments over listItem. Each bind sets up the row and builds
        // a fresh nested adapter over that comment's reply list.
        adapter = new CommonAdapter<MomentLastDetailBean.QuanZiCommentVO1Bean>(this, R.layout.item_comment_last, listItem) {

            @Override
            public void convert(ViewHolder holder, MomentLastDetailBean.QuanZiCommentVO1Bean listBean) {
                holder.setText(R.id.text_name, listBean.getCommentName());
                // Records the row index in the bean. After a reply is posted, onDTcommentData uses
                // it to find the row below the parent and scroll there.
                listBean.setPosition(holder.getAdapterPosition());
                GlideApp.with(mContext).load(listBean.getCommentHeadPortraitUrl()).transform(new CircleCornerTransform(35))
                        .error(R.mipmap.ic_apks).into((ImageView) holder.getView(R.id.circleImageView));
                RecyclerView recyclerView = holder.getView(R.id.rv_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                if (!StringUtil.isEmpty(String.valueOf(listBean.getCommentTime()))) {
                    holder.setText(R.id.text_time, listBean.getCommentTime());
                }
                // Replies reuse the item_comment_last layout, and the nested adapter wraps
                // listBean.getList() directly. Replacing or appending to that list elsewhere shows
                // up after the next notifyDataSetChanged on the outer adapter.
                CommonAdapter adapter = new CommonAdapter<MomentLastDetailBean.QuanZiCommentVO1Bean>(mContext, R.layout.item_comment_last, listBean.getList()) {

                    @Override
                    public void convert(ViewHolder holder, MomentLastDetailBean.QuanZiCommentVO1Bean bean1) {
                        // When the reply targets someone, the name line joins the commenter, a
                        // fixed separator and the target name; otherwise only the commenter is
                        // shown.
                        if (!TextUtils.isEmpty(bean1.getReplyName())) {
                            holder.setText(R.id.text_name, bean1.getCommentName() + " 回复 " + bean1.getReplyName());
                        } else {
                            holder.setText(R.id.text_name, bean1.getCommentName());
                        }
                        GlideApp.with(mContext).load(bean1.getCommentHeadPortraitUrl()).transform(new CircleCornerTransform(35))
                                .error(R.mipmap.ic_apks).into((ImageView) holder.getView(R.id.circleImageView));
                        TextView textView = holder.getView(R.id.text_content);
                        // Replies never show the expand area, so the thread stays two levels deep.
                        holder.setVisible(R.id.layout_expand, false);
                        // A reply to a reply is still filed under the top-level comment. Both the
                        // super and the parent id become the top-level comment's dynamicComId,
                        // while bean1 supplies the target user. listBean is passed on as the
                        // parent, so onDTcommentData appends the new reply to its list.
                        holder.getView(R.id.text_reply).setOnClickListener(view -> {
                            listBean.setSuperCommentId(listBean.getDynamicComId());
                            listBean.setReplyParentCommentId(listBean.getDynamicComId());
                            showInput(mContext, "回复 " + bean1.getCommentName(), bean1, "2", listBean);

                        });
                        if (!StringUtil.isEmpty(String.valueOf(listBean.getCommentTime()))) {
                            holder.setText(R.id.text_time, bean1.getCommentTime());
                        }
                        // The delete action replaces reply when the current user wrote this reply
                        // or is the one it answered. Anyone else sees reply only.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                            if ((!TextUtils.isEmpty(bean1.getCommentUserId()) && bean1.getCommentUserId().equals(userInfo.getUserId())) ||
                                    (!TextUtils.isEmpty(bean1.getReplyUserId()) && bean1.getReplyUserId().equals(userInfo.getUserId()))) {
                                holder.setVisible(R.id.text_delete, true);
                                holder.setVisible(R.id.text_reply, false);
                                holder.getView(R.id.text_delete).setOnClickListener(v -> {
                                    CommonNoticeDialog dialog = new CommonNoticeDialog(CommentDetailActivity.this);
                                    dialog.setTitle("评论");
                                    dialog.setMessage("您确定要删除该条评论么？");
                                    dialog.setNegText("取消");
                                    dialog.setPosiText("确定");
                                    dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Type "2" plus both beans lets onDeleteCommentData
                                            // remove bean1 from listBean's reply list and
                                            // decrement both the reply count and the post's
                                            // comment count.
                                            presenter.getDtCommentDeleteList(String.valueOf(bean1.getDynamicComId()), "2", listBean, bean1);
                                        }
                                    });
                                    dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                });
                            } else {
                                holder.setVisible(R.id.text_delete, false);
                                holder.setVisible(R.id.text_reply, true);
                            }
                        }
                        textView.setText(bean1.getContent());
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                };
                recyclerView.setAdapter(adapter);
                // Views are recycled, so the expanded state lives in the bean's display flag and
                // is re-applied on every bind.
                if (listBean.isDisplay()) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                TextView textView = holder.getView(R.id.text_content);
                // Replying to a top-level comment uses that comment as the target, the super id,
                // the parent id and the parent item for the append.
                holder.getView(R.id.text_reply).setOnClickListener(view ->
                {
                    listBean.setSuperCommentId(listBean.getDynamicComId());
                    listBean.setReplyParentCommentId(listBean.getDynamicComId());

                    showInput(mContext, "回复 " + listBean.getCommentName(), listBean, "2", listBean);

                });
                // Same ownership rule as for replies. A logged-out viewer gets neither delete nor
                // reply (the branch at the end).
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                    if ((!TextUtils.isEmpty(listBean.getCommentUserId()) && listBean.getCommentUserId().equals(userInfo.getUserId())) ||
                            (!TextUtils.isEmpty(listBean.getReplyUserId()) && listBean.getReplyUserId().equals(userInfo.getUserId()))) {
                        holder.setVisible(R.id.text_delete, true);
                        holder.setVisible(R.id.text_reply, false);
                        holder.getView(R.id.text_delete).setOnClickListener(v -> {
                            CommonNoticeDialog dialog = new CommonNoticeDialog(CommentDetailActivity.this);
                            dialog.setTitle("评论");
                            dialog.setMessage("您确定要删除该条评论么？");
                            dialog.setNegText("取消");
                            dialog.setPosiText("确定");
                            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Type "1" with no child item makes onDeleteCommentData remove
                                    // the whole top-level comment. It also subtracts the comment's
                                    // replies from the post's count.
                                    presenter.getDtCommentDeleteList(String.valueOf(listBean.getDynamicComId()), "1", listBean, null);
                                }
                            });
                            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        });
                    } else {
                        holder.setVisible(R.id.text_delete, false);
                        holder.setVisible(R.id.text_reply, true);
                    }
                } else {
                    holder.setVisible(R.id.text_delete, false);
                    holder.setVisible(R.id.text_reply, false);
                }
                // childCommentNum is the server's reply count as a string, and "0" hides the
                // expand area. While the reply list is hidden, or loaded only in part, the label
                // offers to expand with the full count. Only once list size equals the count does
                // it offer to collapse. Example: count "3" with one locally added reply gives size
                // 1 ≠ 3, so the label still shows the count of 3.
                if (!listBean.getChildCommentNum().equals("0")) {
                    holder.setVisible(R.id.layout_expand, true);
                    if (recyclerView.getVisibility() == View.GONE) {
                        holder.setText(R.id.text_expand, "  展开" + listBean.getChildCommentNum() + "条回复  ");
                    } else {
                        if (listBean.getList().size() == Integer.valueOf(listBean.getChildCommentNum())) {
                            holder.setText(R.id.text_expand, "  收起  ");
                        } else {
                            holder.setText(R.id.text_expand, "  展开" + listBean.getChildCommentNum() + "条回复  ");
                        }

                    }
                    // Tapping works in three cases. If the list is hidden, it is shown and the
                    // full list is fetched. If it is visible and complete, it collapses. If it is
                    // visible but incomplete, the fetch runs again. dynamicCommentsList then
                    // refills listBean's list and rebinds.
                    holder.getView(R.id.text_expand).setOnClickListener(view -> {
                        if (recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                            listBean.setDisplay(true);
                            presenter.dynamicCommentsList(listBean.getDynamicComId(), listBean);
                        } else {
                            if (listBean.getList().size() == Integer.valueOf(listBean.getChildCommentNum())) {
                                listBean.setDisplay(false);

                                recyclerView.setVisibility(View.GONE);
                                // Named through the activity because the local nested adapter in
                                // convert shadows the field.
                                CommentDetailActivity.this.adapter.notifyDataSetChanged();
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                listBean.setDisplay(true);
                                presenter.dynamicCommentsList(listBean.getDynamicComId(), listBean);
                            }
                        }
                    });
                } else {
                    holder.setVisible(R.id.layout_expand, false);
                }
                textView.setText(listBean.getContent());
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        };
        //隐藏悬浮窗
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    /**
     * items is the comment being answered, or null for a new comment on the post, in which case
     * the target user, super and parent ids are sent as empty strings. type is "1" for a post
     * comment and "2" for a reply. listItem is carried through the presenter and comes back to
     * onDTcommentData as parentItem.
     */
    public void showInput(Context context, String hint, MomentLastDetailBean.QuanZiCommentVO1Bean items, String type, MomentLastDetailBean.QuanZiCommentVO1Bean listItem) {

        showInputComment(context, hint, new CommDiaologUtil.CommentDialogListener() {

            @Override
            public void onClickPublish(Dialog dialog, EditText editText, TextView publish) {
                String content = editText.getText().toString();

                // Text made only of spaces is rejected here, although the Enter handler in
                // showInputComment only checks for empty text.
                if (content.trim().equals("")) {
                    Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When logged out, the login screen opens and the dialog stays up with its text.
                if (userInfo != null) {
                    presenter.getDtDynamicCommentDataNew(type, items == null ? "" : items.getCommentUserId(), String.valueOf(dynamicId), content, String.valueOf(userInfo.getUserId()),
                            items == null ? "" : items.getSuperCommentId(), items == null ? "" : items.getReplyParentCommentId(), listItem);
                    // The dialog closes as soon as the request is sent. The new comment appears
                    // only when onDTcommentData is called.
                    dialog.dismiss();
                } else {
                    startActivity(new Intent(CommentDetailActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onShow(int[] location) {


            }

            @Override
            public void onDismiss() {

            }

        });
    }

    /**
     * Shows a full-screen translucent dialog with a single input. Tapping the surrounding
     * container dismisses it and reports onDismiss. In this code the Enter key handler is the only
     * path that calls onClickPublish. The EditText is passed as the publish TextView too, since an
     * EditText is a TextView.
     */
    public Dialog showInputComment(Context context, CharSequence hint, CommDiaologUtil.CommentDialogListener listener) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_dialog_comment);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null)
                    listener.onDismiss();

            }
        });
        final EditText editText = dialog.findViewById(R.id.input_comment);
        editText.setHint(hint);
        // Focus is requested before the keyboard is asked for, so the input method attaches to
        // this field.
        editText.requestFocus();
        showKeyBord(editText);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down of Enter is consumed, which keeps it from reaching the field
                // as a newline. Every other key event returns false and is handled normally.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (listener != null)
                            listener.onClickPublish(dialog, editText, editText);
                    } else {
                        toast("请输入评论内容");
                    }

                    return true;

                }
                return false;
            }
        });


        dialog.setCancelable(true);//允许关闭窗口,false 就不允许关闭了
        dialog.show();

        return dialog;
    }

    /**
     * SHOW_FORCED keeps the keyboard up even though it was not opened by a direct touch on the
     * field.
     */
    public void showKeyBord(View v) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Each case below that starts an action requiring a user sends a logged-out viewer to
     * LoginActivity instead. The delete and menu cases are not gated here; initView decides
     * whether their views are visible.
     */
    @OnClick({R.id.text_delete, R.id.text_expand, R.id.zanCount, R.id.shareCount, R.id.goodsCount, R.id.image_guanzhu, R.id.ll_layout_view, R.id.commentCount,
            R.id.ll_zan_more, R.id.iv_dian, R.id.layout_top_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zan_more:
                // Opens AddNewSearchActivity with type 1 and the post id parsed from the loaded
                // detail's dynamicId string.
                Intent intent = new Intent(this, AddNewSearchActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("dynamicId", Integer.valueOf(dynamicPojoBean.getDynamicId()));
                startActivity(intent);
                break;
            case R.id.iv_dian:
                // Shows the menu 10 pixels below iv_dian, then handleLogic wires its rows.
                // popWindow must already be assigned so those rows can dismiss it.
                View contentView = LayoutInflater.from(this).inflate(R.layout.person_zhuye_pop, null);
                popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create()
                        .showAsDropDown(iv_dian, 0, 10);
                handleLogic(contentView);
                break;
            case R.id.zanCount:
                if (userInfo != null) {
                    // The answer arrives in onDynamicPraiseData, which reloads the detail to
                    // refresh the counters and the praise list.
                    presenter.getQzDynamicPraiseDataNew(dynamicId, itemUserId);

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            // Toggles the comment panel. Opening it hides the state area, the bottom bar and the
            // player's bottom controls. Closing it restores the state area and shows the bottom
            // bar only when a video is showing. The label flips between the two fixed texts.
            case R.id.text_expand:
                if (userInfo == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (mCommentParent.getVisibility() == View.VISIBLE) {
                        mCommentParent.setVisibility(View.GONE);
                        layouState.setVisibility(View.VISIBLE);
                        if (videoView.getVisibility() == View.GONE) {
                            layoutBottom.setVisibility(View.GONE);
                        } else {
                            layoutBottom.setVisibility(View.VISIBLE);
                        }
                        textExpand.setText("展开");
                    } else {
                        mCommentParent.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                        layouState.setVisibility(View.GONE);
                        textExpand.setText("收起");
                        videoView.getBotton().setVisibility(View.GONE);
                    }
                }
                break;
            // Performs exactly the same panel toggle as text_expand, so either control opens or
            // closes the comments.
            case R.id.commentCount:
                if (userInfo == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (mCommentParent.getVisibility() == View.VISIBLE) {
                        mCommentParent.setVisibility(View.GONE);
                        layouState.setVisibility(View.VISIBLE);
                        if (videoView.getVisibility() == View.GONE) {
                            layoutBottom.setVisibility(View.GONE);
                        } else {
                            layoutBottom.setVisibility(View.VISIBLE);
                        }
                        textExpand.setText("展开");
                    } else {
                        mCommentParent.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                        layouState.setVisibility(View.GONE);
                        textExpand.setText("收起");
                        videoView.getBotton().setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.shareCount:


                if (userInfo != null) {

                    // Shares silently, with the post text and the author's head portrait as the
                    // image. The link combines the share root with dynamicId, itemUserId and the
                    // current user's id as shareID.
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    oks.setSilent(true);
                    oks.setTitle("圈子动态");
                    oks.setText(dynamicPojoBean.getContent());
                    oks.setImageUrl(dynamicPojoBean.getHeadPortraitUrl());

                    oks.setUrl(BaseConfig.ROOT_SERVER_APIShare + "dynamic_detail.html?dynamicId=" + dynamicId + "&userId=" + itemUserId + "&shareID=" + userInfo.getUserId());
                    // Only a completed share is reported back. onDynamicShareData then reloads the
                    // detail so the share counter updates. Errors are only logged, and cancels do
                    // nothing.
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            shareDynamicId = "2";
                            presenter.getDtDynamicShareList(shareDynamicId, String.valueOf(dynamicId));
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("erro", throwable.toString());
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                    // 启动分享GUI
                    oks.show(this);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.goodsCount:
                if (userInfo != null) {
                    // Type 2 and the post id tell GiftListActivity what to list. onActivityResult
                    // reloads the detail when any data is returned.
                    Intent intent1 = new Intent(this, GiftListActivity.class);
                    intent1.putExtra("type", 2);
                    intent1.putExtra("id", dynamicId);
                    startActivityForResult(intent1, RESULT_GIFT);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Asks before deleting the post. On success quanziCommentDel broadcasts PUBLISH_SUC
            // and closes this screen.
            case R.id.text_delete:
                CommonNoticeDialog dialog = new CommonNoticeDialog(this);
                dialog.setTitle("动态");
                dialog.setMessage("您确定要删除该条动态么？");
                dialog.setNegText("取消");
                dialog.setPosiText("确定");
                dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.quanziCommentDel(String.valueOf(dynamicId));

                    }
                });
                dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.image_guanzhu:
                if (userInfo != null) {

                    // "0" is sent when the bean says the author is already collected and "-1"
                    // otherwise. collect() then reloads the detail, which updates the icon.
                    String type = dynamicPojoBean.isCollect() ? "0" : "-1";
                    // With no user type the tap does nothing.
                    if (TextUtil.isEmpty(dynamicPojoBean.getUserType())) {
                        return;
                    }
                    // Remaps user types before sending: 1 becomes 9, 5 becomes 10 and 8 becomes 4.
                    // The checks run in sequence, but no result equals a later key, so a value is
                    // changed at most once. The change stays in the bean until the next reload
                    // replaces it.
                    if (dynamicPojoBean.getUserType().equals("1")) {
                        dynamicPojoBean.setUserType("9");
                    }
                    if (dynamicPojoBean.getUserType().equals("5")) {
                        dynamicPojoBean.setUserType("10");
                    }
                    if (dynamicPojoBean.getUserType().equals("8")) {
                        dynamicPojoBean.setUserType("4");
                    }
                    presenter.collect(String.valueOf(dynamicPojoBean.getUserId()), dynamicPojoBean.getUserType(), type);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理弹出显示内容、点击事件等逻辑
     *
     * @param contentView
     */
    private void handleLogic(View contentView) {
        // Every row first dismisses the menu, then runs its own action.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.ll_cancle://取消

                        popWindow.dissmiss();
                        break;
                    // The report text comes from SingleEditActivity, which starts with empty
                    // content. onActivityResult sends the returned text through presenter.Jubao.
                    case R.id.ll_jubao://举报
                        if (userInfo == null) {
                            startActivity(new Intent(CommentDetailActivity.this, LoginActivity.class));
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(CommentDetailActivity.this, SingleEditActivity.class);
                            intent.putExtra("type", jubaoContent);
                            intent.putExtra("content", "");
                            startActivityForResult(intent, jubaoContent);
                        }
                        break;
                    case R.id.ll_save:
                        CommonNoticeDialog dialog = new CommonNoticeDialog(CommentDetailActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("您确定要保存该视频么？");
                        dialog.setNegText("取消");
                        dialog.setPosiText("确定");
                        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                dialog.dismiss();
                                // An address without "http" goes to savePicture. Otherwise a
                                // progress indicator is shown and downloadMP3Thread fetches the
                                // file, and MyHandler hides the indicator once a result code
                                // arrives.
                                if (uri.indexOf("http") == -1) {
                                    savePicture(uri, dialog);
                                } else {
                                    showProgress();
                                    new downloadMP3Thread().start();
                                }
                            }
                        });
                        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    default:
                        break;
                }
            }
        };

        // 设置按钮的显示和点击事件
        contentView.findViewById(R.id.ll_backName).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_addBlack).setVisibility(View.GONE);

        // The save row is shown only while a video is visible; otherwise it keeps the visibility
        // set in the menu layout. Its listener is attached either way.
        if (videoView.getVisibility() == View.VISIBLE) {
            contentView.findViewById(R.id.ll_save).setVisibility(View.VISIBLE);
        }
        contentView.findViewById(R.id.ll_save).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_jubao).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_cancle).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_share).setVisibility(View.GONE);
    }

    /**
     * The gift branch reloads on any returned data without checking resultCode. The report branch
     * sends the returned "data" text with 4 as the third argument.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == RESULT_GIFT) {
            presenter.dynamicCommentsDetail(dynamicId, itemUserId);
        } else if (requestCode == jubaoContent && data != null) {
            String msg = data.getStringExtra("data");
            presenter.Jubao(String.valueOf(dynamicId), msg, String.valueOf(4));
        }
    }

    /**
     * Looks up the comment-panel views that ButterKnife does not bind. getDialogView and the
     * toggles depend on these fields.
     */
    private void findCommentView() {
        mCommentParent = (RelativeLayout) findViewById(R.id.dialog_comments_layout);
        rvGift = (RecyclerView) findViewById(R.id.rv_gift);
        rvLike = (RecyclerView) findViewById(R.id.rv_like);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        editComment = (TextView) findViewById(R.id.edit_comment);
        dynamicGift = findViewById(R.id.dynamicGift);
        rvWish = (RecyclerView) findViewById(R.id.rv_wish);
        llDianzan = findViewById(R.id.ll_dianzan);
    }

    /**
     * Runs at the end of every initView. Each of the gift, praise and wish sections is shown with
     * a new adapter only when its list is non-empty, and hidden otherwise. It then attaches the
     * shared comment adapter and the top-level comment input.
     */
    private void getDialogView() {
        // Returns early if the panel views were never found.
        if (rvGift == null) {
            return;
        }
        if (!CollectionUtil.isEmpty(dynamicPojoBean.getDynamicGift())) {
            dynamicGift.setVisibility(View.VISIBLE);
            rvGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            GiftLastAdapter adapter = new GiftLastAdapter(dynamicPojoBean.getDynamicGift(), this, R.layout.item_gv_gift_last);
            rvGift.setAdapter(adapter);
        } else {
            dynamicGift.setVisibility(View.GONE);
        }

        if (!CollectionUtil.isEmpty(dynamicPojoBean.getDynamicPraises())) {
            llDianzan.setVisibility(View.VISIBLE);
            rvLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            LikeLastAdapter likeAdapter = new LikeLastAdapter(dynamicPojoBean.getDynamicPraises(), this, R.layout.item_gv_gift_last);
            rvLike.setAdapter(likeAdapter);
        } else {
            llDianzan.setVisibility(View.GONE);
        }

        if (!CollectionUtil.isEmpty(dynamicPojoBean.getHopeList())) {
            llYuanwang.setVisibility(View.VISIBLE);
            rvWish.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            WishLastAdapter likeAdapter = new WishLastAdapter(dynamicPojoBean.getHopeList(), this, R.layout.item_wish);
            rvWish.setAdapter(likeAdapter);
        } else {
            llYuanwang.setVisibility(View.GONE);
        }


        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // A new post comment has no target and no parent, so type "1" and nulls are passed.
        editComment.setOnClickListener(view -> showInput(CommentDetailActivity.this, "说点啥…", null, "1", null));
    }

    private void initData() {
        settitle("动态详情");

    }

    /**
     * Called for the first detail and for every reload. It stores the bean before checking it.
     */
    private void initView(MomentLastDetailBean dynamicPojoBean) {
        this.dynamicPojoBean = dynamicPojoBean;
        // A null detail, or one with no author id, counts as removed: a toast, a PUBLISH_SUC
        // broadcast, and the screen closes.
        if (dynamicPojoBean == null) {
            toast("评论已删除");
            //广播通知刷新详情
            Intent mIntent = new Intent();
            mIntent.setAction("PUBLISH_SUC");
            sendBroadcast(mIntent);
            finish();
            return;
        }
        if (StringUtil.isEmpty(dynamicPojoBean.getUserId())) {
            toast("评论已删除");
            //广播通知刷新详情
            Intent mIntent = new Intent();
            mIntent.setAction("PUBLISH_SUC");
            sendBroadcast(mIntent);
            finish();
            return;
        }
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserId(String.valueOf(this.dynamicPojoBean.getUserId()));
        userInfoBean.setHeadPortraitUrl(this.dynamicPojoBean.getHeadPortraitUrl());
        userInfoBean.setNickName(this.dynamicPojoBean.getUserName());

        //自己的动态显示删除，别人的显示关注
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getUserId())) {
            if (userInfo.getUserId().equals(this.dynamicPojoBean.getUserId())) {
                textDelete.setVisibility(View.VISIBLE);
                imageGuanzhu.setVisibility(View.GONE);
                iv_dian.setVisibility(View.GONE);
            } else {
                textDelete.setVisibility(View.GONE);
                imageGuanzhu.setVisibility(View.VISIBLE);
                iv_dian.setVisibility(View.VISIBLE);
            }
        } else {
            textDelete.setVisibility(View.GONE);
            imageGuanzhu.setVisibility(View.GONE);
            iv_dian.setVisibility(View.VISIBLE);
        }
        textName.setText(this.dynamicPojoBean.getUserName());
        GlideApp.with(this)
                .load(this.dynamicPojoBean.getHeadPortraitUrl())
                .transform(new CircleCornerTransform(35))
                .error(R.mipmap.ic_apks)
                .into(imgAvatar);
        //身份标识
        if (!TextUtils.isEmpty(this.dynamicPojoBean.getAvatarMarkUrl())) {
            GlideApp.with(this)
                    .load(this.dynamicPojoBean.getAvatarMarkUrl())
                    .error(R.mipmap.ic_apks)
                    .into(circleImageView_identity);
        } else {
            GlideApp.with(this)
                    .load("")
                    .into(circleImageView_identity);
        }
        textContent.setText(this.dynamicPojoBean.getContent());
        textContent.setVisibility(TextUtils.isEmpty(this.dynamicPojoBean.getContent()) ? View.GONE : View.VISIBLE);
        //地址
        if (!StringUtil.isEmpty(this.dynamicPojoBean.getCityName())) {
            textCity.setText(this.dynamicPojoBean.getCityName());
        } else {
            textCity.setText("暂无");
        }


        // A thumbnail means the post is a video, so the player is shown and the banner hidden.
        // Without one, the image banner is used.
        if (!TextUtils.isEmpty(this.dynamicPojoBean.getSuoluetu())) {
            // The player is set up only while uri is still empty. Reloads after praise, share,
            // gift or collect therefore keep the current playback and do not restart it.
            if (TextUtils.isEmpty(uri)) {
                uri = this.dynamicPojoBean.getVideoUrl();
                videoView.setUp(uri, true, "");
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (!StringUtil.isEmpty(this.dynamicPojoBean.getSuoluetu())) {
                    GlideApp.with(this).asBitmap().load(this.dynamicPojoBean.getSuoluetu()).error(R.mipmap.bg_default).into(imageView);

                }
                videoView.setThumbImageView(imageView);
                videoView.setLooping(true);

                //设置循环播放
                videoView.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (videoView.isLooping()) {
                            videoView.startPlayLogic();
                        }

                    }
                });
                // Starts playback once the player is configured.
                initTransition();
            }
            videoView.setVisibility(View.VISIBLE);
            videoView.getFullscreenButton().setVisibility(View.GONE);
            videoView.setThumbPlay(true);
            xbanner.setVisibility(View.GONE);
            // The bottom bar stays hidden while the comment panel is open, matching the panel
            // toggles.
            if (mCommentParent.getVisibility() == View.VISIBLE) {
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        } else {
            videoView.setVisibility(View.GONE);

            layoutBottom.setVisibility(View.GONE);
            xbanner.setVisibility(View.VISIBLE);
            List<ImageBean> list = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            String imgUrl = this.dynamicPojoBean.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Each ';'-separated part becomes a banner image and an entry for the full-screen
                // pager. For example, "a.jpg;b.jpg" gives two pages, and tapping the second opens
                // ImagePagerActivity at position 1. Trailing empty parts are dropped by split.
                String[] split = imgUrl.split(";");
                for (String s : split) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImageurl(s);
                    list.add(imageBean);
                    urls.add(s);
                }
            }
            xbanner.setBannerData(R.layout.item_banner, list);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = view.findViewById(R.id.iv_banner_item);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);//设置图片缩放类型
                    ImageBean bean = (ImageBean) model;
                    GlideApp.with(CommentDetailActivity.this).load(bean.getImageurl()).into(imageView);//普通加载图片
                    // The page change duration is set again on every page load.
                    banner.setPageChangeDuration(700);//设置图片滚动速度
                }
            });
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    Intent intent = new Intent(CommentDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("urls", (Serializable) urls);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            xbanner.setBannerCurrentItem(0);
        }
        if (dynamicPojoBean.isCollect()) {
            imageGuanzhu.setImageResource(R.mipmap.icon_yiguanzhu_new);

        } else {
            imageGuanzhu.setImageResource(R.mipmap.icom_guanzhu_new);
        }

        if (!StringUtil.isEmpty(String.valueOf(this.dynamicPojoBean.getCreateTime()))) {
            String date = DateFormatUtils.long2Str(this.dynamicPojoBean.getCreateTime(), true);
            textTime.setText(date);
        }
        // forwardNum fills the comment slot; the comment add and delete callbacks keep the count
        // in step.
        items[0].setText(String.valueOf(this.dynamicPojoBean.getFabulousNum()));
        items[1].setText(String.valueOf(this.dynamicPojoBean.getForwardNum()));
        items[2].setText(String.valueOf(this.dynamicPojoBean.getShareNum()));
        items[3].setText(String.valueOf(this.dynamicPojoBean.getGiftNum()));

        // The avatar opens CaddieAppointDetailActivity with the author's id parsed as an int under
        // "QTid".
        imgAvatar.setOnClickListener(v -> startActivity(new Intent(CommentDetailActivity.this, CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(this.dynamicPojoBean.getUserId()))));
        // Refills the same list instance the adapter holds. Replies that were added locally and
        // expanded states from before the reload are replaced by the server's objects.
        listItem.clear();
        listItem.addAll(dynamicPojoBean.getQuanZiCommentVO1());
        adapter.notifyDataSetChanged();
        getDialogView();
    }

    /**
     * Returns at once for an empty address. Otherwise it derives a timestamped name, "VID_"
     * followed by yyyyMMddHHmmss, and an .mp4 path in the public Downloads directory.
     */
    public void savePicture(String uri, CommonNoticeDialog dialog) {
        if (TextUtils.isEmpty(uri)) return;
        String nanme = "VID_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); // 文件名

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + nanme + ".mp4";
    }

    /**
     * Playback starts here, once. No caller opens this screen with a shared element, and the
     * video is set up from the server's answer, after any enter transition, so none is waited for.
     */
    private void initTransition() {
        // The transition calls exist only from API 21, so they are guarded. startPlayLogic runs on
        // every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoView, "IMG_TRANSITION");
            startPostponedEnterTransition();
        }
        videoView.startPlayLogic();
    }

    /**
     * Every detail answer, first load or reload, rebuilds the screen through initView.
     */
    @Override
    public void dynamicCommentsDetail(MomentLastDetailBean dynamicPojoBean) {
        initView(dynamicPojoBean);
    }

    /**
     * After the post is deleted, sends the same PUBLISH_SUC broadcast used when a removed post is
     * detected, then closes.
     */
    @Override
    public void quanziCommentDel(List<MomentsBean> dynamicPojoBean) {
        toast("删除成功");
        //广播通知刷新详情
        Intent mIntent = new Intent();
        mIntent.setAction("PUBLISH_SUC");
        sendBroadcast(mIntent);
        finish();
    }

    /**
     * Reloads the detail and broadcasts PUBLISH_SUC. When the answer carries a reward address, the
     * reward popup is shown over the screen.
     */
    @Override
    public void onDynamicPraiseData(CollectionBean msg) {
        presenter.dynamicCommentsDetail(dynamicId, itemUserId);
        //广播通知刷新详情
        Intent mIntent = new Intent();
        mIntent.setAction("PUBLISH_SUC");
        sendBroadcast(mIntent);
        if (!TextUtils.isEmpty(msg.getRewardIntegralUrl())) {
            getFriendDialog(msg.getRewardIntegralUrl());
        }

    }

    /**
     * Reloads the detail so the share counter reflects the completed share.
     */
    @Override
    public void onDynamicShareData(List<MomentsBean> msg) {
        presenter.dynamicCommentsDetail(dynamicId, itemUserId);
    }

    /**
     * msg is the comment the server created, and parentItem is what showInput passed along. A null
     * parent means a top-level comment: it is appended, the list scrolls to its end, and the
     * post's comment count goes up by one. Otherwise msg is marked local, appended to the parent's
     * reply list, and the parent is expanded. The post count and the parent's reply count then
     * each rise by one.
     */
    @Override
    public void onDTcommentData(MomentLastDetailBean.QuanZiCommentVO1Bean msg, MomentLastDetailBean.QuanZiCommentVO1Bean parentItem) {
        if (!TextUtils.isEmpty(msg.getRewardIntegralUrl())) {
            getFriendDialog(msg.getRewardIntegralUrl());
        }
        if (parentItem == null) {
            listItem.add(msg);
            adapter.notifyDataSetChanged();

            // Posted so the scroll runs after the layout pass that notifyDataSetChanged triggers,
            // when rvList already has its new height.
            layoutScroll.post(() -> layoutScroll.scrollTo(0, rvList.getHeight()));

            dynamicPojoBean.setForwardNum(String.valueOf(Integer.valueOf(dynamicPojoBean.getForwardNum()) + 1));
            items[1].setText(String.valueOf(dynamicPojoBean.getForwardNum()));
        } else {
            msg.setLocal(true);
            parentItem.getList().add(msg);
            parentItem.setDisplay(true);
            adapter.notifyDataSetChanged();

            layoutScroll.post(() -> {
                // If the parent is the last row, the view scrolls to the end of the list.
                // Otherwise the row after the parent is brought up, offset by the top view's
                // height when the wish section is hidden, or by its top edge when it is shown.
                // This needs that next row to have a laid-out view holder at this point.
                if (parentItem.getPosition() == listItem.size() - 1) {
                    layoutScroll.scrollTo(0, rvList.getHeight());
                } else {
                    if (llYuanwang.getVisibility() == View.GONE) {
                        layoutScroll.scrollTo(0, rvList.findViewHolderForAdapterPosition(parentItem.getPosition() + 1).itemView.getTop() - layoutTopView.getHeight());
                    } else {
                        layoutScroll.scrollTo(0, rvList.findViewHolderForAdapterPosition(parentItem.getPosition() + 1).itemView.getTop() - layoutTopView.getTop());
                    }
                }
            });

            dynamicPojoBean.setForwardNum(String.valueOf(Integer.valueOf(dynamicPojoBean.getForwardNum()) + 1));
            // Example: a parent with "2" replies, both loaded, gets a third. Its list size 3 now
            // equals count "3", so its label becomes collapse. With no replies loaded, the size is
            // 1 against 3, and expanding fetches the full list, which replaces the local entry.
            parentItem.setChildCommentNum(String.valueOf(Integer.valueOf(parentItem.getChildCommentNum()) + 1));
            items[1].setText(String.valueOf(dynamicPojoBean.getForwardNum()));
        }


    }

    /**
     * Refills the parent's reply list in place, since that list instance is what the nested
     * adapter wraps. Rebinding the outer adapter then rebuilds the nested adapters.
     */
    @Override
    public void dynamicCommentsList(List<MomentLastDetailBean.QuanZiCommentVO1Bean> msg, MomentLastDetailBean.QuanZiCommentVO1Bean data) {
        data.getList().clear();
        data.getList().addAll(msg);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the detail so the follow icon and the remapped user type come from the server again.
     */
    @Override
    public void collect() {
        presenter.dynamicCommentsDetail(dynamicId, itemUserId);
    }

    /**
     * A successful report shows a toast and closes the screen.
     */
    @Override
    public void onJuBao(CollectionBean msg) {
        toast("举报成功");
        finish();
    }

    /**
     * For type "1" item is the removed top-level comment. Its replies leave the post count too:
     * forwardNum "10" with childCommentNum "3" becomes 10 − 3 − 1 = 6. For type "2" item is the
     * parent and rightItem the removed reply. Both the parent's reply count and the post count
     * drop by one.
     */
    @Override
    public void onDeleteCommentData(List<MomentsBean> msg, String type, MomentLastDetailBean.QuanZiCommentVO1Bean item, MomentLastDetailBean.QuanZiCommentVO1Bean rightItem) {
        toast("删除成功");
        if (type.equals("1")) {
            listItem.remove(item);
            dynamicPojoBean.setForwardNum(String.valueOf(Integer.valueOf(dynamicPojoBean.getForwardNum()) - Integer.valueOf(item.getChildCommentNum()) - 1));
            items[1].setText(String.valueOf(dynamicPojoBean.getForwardNum()));
            adapter.notifyDataSetChanged();
        } else {
            item.setChildCommentNum(String.valueOf(Integer.valueOf(item.getChildCommentNum()) - 1));
            dynamicPojoBean.setForwardNum(String.valueOf(Integer.valueOf(dynamicPojoBean.getForwardNum()) - 1));
            items[1].setText(String.valueOf(dynamicPojoBean.getForwardNum()));
            item.getList().remove(rightItem);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows the reward page in a full-screen WebView popup and dims the activity window to half
     * alpha. The popup closes after five seconds, on the close button, or on an outside touch.
     * Every one of those paths sets the window alpha back to 1.
     */
    public void getFriendDialog(String rewardIntegralUrl) {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_webview, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //设置可以点击外部关闭
        popupWindow.setOutsideTouchable(true);
        //为popupwindow 设置view,及大小
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        final WebView viewWeb = (WebView) view.findViewById(R.id.webview);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_close);
        TextView text_countdown = (TextView) view.findViewById(R.id.text_countdown);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Five seconds with one-second ticks. The label counts down from 5, lowering
        // mLeftFrozenTime after each tick. onFinish restores alpha and dismisses the popup even if
        // it was already closed by hand.
        new CountDownTimer(5 * 1000, 1000) {
            int mLeftFrozenTime = 5;

            @Override
            public void onTick(long millisUntilFinished) {
                // 计时器的滴答回调
                text_countdown.setText(getString(R.string.user_reg_countdown_sending, mLeftFrozenTime));
                mLeftFrozenTime--;
            }

            @Override
            public void onFinish() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                popupWindow.dismiss();
            }
        }.start();


        // Covers closing by an outside touch or Back, which skip the close button's own restore.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        WebSettings webSettings = viewWeb.getSettings();
        // JavaScript is enabled for the page itself and for the background script run in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        //不显示内置缩放控件
        webSettings.setBuiltInZoomControls(false);

        webSettings.setDisplayZoomControls(false);//是否显示缩放工具栏

        //设置缓存路径
        webSettings.setAppCachePath(getFilesDir().getAbsolutePath() + "/cache/");
        //设置缓存的最大空间
        webSettings.setAppCacheMaxSize(1024 * 1024 * 20);
        //启用缓存
        webSettings.setAppCacheEnabled(true);
        // 禁止File协议
        webSettings.setAllowFileAccess(false);

        // setMixedContentMode exists only from API 21. ALWAYS_ALLOW lets an https page load http
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 加载网络图片
        webSettings.setBlockNetworkImage(false);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //支持自动适配
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //启用DOM存储和数据库
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Clears the cache, history and form data before loading, so each popup fetches the page
        // fresh.
        viewWeb.clearCache(true);
        viewWeb.clearHistory();
        viewWeb.clearFormData();
        viewWeb.setBackgroundColor(5);
        viewWeb.getBackground().setAlpha(100);
        viewWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After loading, the page body is made transparent so the dimmed activity shows
                // through. evaluateJavascript needs API 19 or later.
                viewWeb.evaluateJavascript("javascript:document.body.style.backgroundColor = 'transparent';", null);
            }
        });
        viewWeb.loadUrl(rewardIntegralUrl);

        imageView.setOnClickListener(view1 -> {
            popupWindow.dismiss();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        // llLayout only supplies the window token. With MATCH_PARENT width and height, the popup
        // covers the whole screen.
        popupWindow.showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * 保存视频的线程
     */
    class downloadMP3Thread extends Thread {
        /**
         * Runs the download off the main thread. The file is named from the current millisecond
         * count with .mp4 and saved in the subdirectory given here. The int result is handed to
         * myHandler unchanged.
         */
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            int result = httpDownloader.downloadFiles(CommentDetailActivity.this, uri,
                    "Download/com.obnotor.golf",
                    System.currentTimeMillis() + ".mp4"); // 文件名
            myHandler.sendEmptyMessage(result);
        }
    }

    /**
     * Runs on the main looper, where it can touch views. Each of the three known result codes
     * hides the progress indicator shown before the thread started, then shows a matching toast.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 根据接受的消息类型进行相应的操作类型
            switch (msg.what) {
                // 0 is saved, -1 is failed, 1 means the file already exists.
                case 0:
                    hideProgress();
                    toast("保存成功");
                    break;
                case -1:
                    hideProgress();
                    toast("保存失败");
                    break;
                case 1:
                    hideProgress();
                    toast("文件已经存在");
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Pauses the video with the activity, so playback does not continue off screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoView.onVideoPause();

    }

    /**
     * Resumes the video and reads the logged-in user again, so a login finished in LoginActivity
     * counts for the next action. The owner and follow controls change only at the next initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoView.onVideoResume();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
    }

}
