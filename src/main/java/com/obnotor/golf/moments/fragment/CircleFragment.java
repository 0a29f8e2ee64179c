/*
 * Shows a pull-to-refresh feed of posts whose kind comes from the "type" argument, and lets a
 * logged-in user comment, reply, praise, share, send gifts and delete. Every tap on a list item
 * lands in one adapter listener. That listener records the tapped post in dynamicId and
 * momentsBean, then asks MomentPresenterImpl to act. The MomentsView callbacks below find that
 * post in mDatas by dynamicId, patch its counts or lists locally and push the list back to the
 * adapter. A new comment is held in commentItems between the input dialog and its callback, and a
 * "PUBLISH_SUC" broadcast, a return from login or a completed share reloads the first page.
 */
package com.obnotor.golf.moments.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.activity.GiftListActivity;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.adapter.CommDiaologUtil;
import com.obnotor.golf.moments.adapter.MomentAdapter;
import com.obnotor.golf.moments.bean.DynamicCommentBean;
import com.obnotor.golf.moments.bean.DynamicPraisesBean;
import com.obnotor.golf.moments.bean.GiftResultBean;
import com.obnotor.golf.moments.bean.MomentDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.moments.presenter.impl.MomentPresenterImpl;
import com.obnotor.golf.moments.view.MomentsView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The generic parameters tie the base fragment to the MomentsView interface it implements and to
 * the presenter built in createPresenter.
 */
public class CircleFragment extends ObnoTorFragment<MomentsView, MomentPresenterImpl> implements MomentsView {

    @BindView(R.id.fragment_circle)
    PullToRefreshListView fragment_circle;
    @BindView(R.id.empty)
    ImageView imgEmpty;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Posts currently shown. The same list object is given to the adapter and to every
     * updataListData call, so the callbacks edit it in place rather than replacing it.
     */
    List<MomentsBean> mDatas = new ArrayList<>();
    MomentAdapter momentAdapter;
    /**
     * These hold the post last tapped and its id. The click listener sets both before calling the
     * presenter, and every result callback uses dynamicId to pick the post in mDatas to patch, so
     * an update always lands on whichever post was tapped last.
     */
    MomentsBean momentsBean;
    UserInfoBean userInfo;
    int dynamicId;
    /**
     * Holds the comment built in the input dialog or chosen for deletion. onDTcommentData appends
     * it, and onDeleteCommentData matches it by comment id.
     */
    DynamicCommentBean commentItems;
    private int mType;
    String shareDynamicId=null;
    /**
     * Sent to the presenter as the comment kind. It is set to "1" when a post's comment counter is
     * tapped and to "2" when an existing comment is tapped for a reply, and stays null until one
     * of those taps.
     */
    private String commentType=null;
    @Override
    protected void init() {
        super.init();
        // Listens for "PUBLISH_SUC" so that a new post reloads the first page. The receiver is
        // registered on the activity here and unregistered in onDestroy, so the two calls must
        // stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("PUBLISH_SUC");
        getActivity().registerReceiver(receiver, filter);
        // Arguments must be set when the fragment is created. A missing "type" key gives 0, and
        // this value is passed to every load call.
        mType = getArguments().getInt("type", 0);
        initData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void createPresenter() {
        presenter = new MomentPresenterImpl();
    }

    /**
     * Reads the logged-in user, wires both pull directions to onLoadData, builds the adapter over
     * mDatas and starts the first load. Pull-down passes isRefresh true and pull-up passes false.
     */
    private void initData() {
        userInfo = UserInfoManager
                .sharedInstance().getCurrentLoginUserInfo(getActivity());
        fragment_circle.setMode(PullToRefreshBase.Mode.BOTH);
        fragment_circle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(true, mType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadData(false, mType);
            }
        });
        momentAdapter = new MomentAdapter(mDatas, activity, R.layout.item_quanzi_dt);
        // Every item tap arrives here and is told apart by the tapped view's id. Each if below
        // matches only its own view.
        momentAdapter.setMomentOnclickListenner(new MomentAdapter.MomentClickLiesener() {
            @Override
            public void momentOnclickListenner(View v, final MomentsBean momentsBean, String hint, final DynamicCommentBean itemdynimic) {
                CircleFragment.this.momentsBean = momentsBean;
                dynamicId = momentsBean.getDynamicId();
                UserInfoBean currentLoginUserInfo = UserInfoManager
                        .sharedInstance().getCurrentLoginUserInfo(getActivity());
                // With no login, a true Login_Activity preference stops here without opening
                // anything. Otherwise the login screen opens, and the tapped action is not carried
                // out afterwards.
                if (currentLoginUserInfo == null) {
                    boolean result= PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false);
                    if (result){
                        return;
                    }
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                } else {

                    // A top-level comment uses type "1" and a fresh comment carrying the current
                    // user's nickname; the dialog fills in the text.
                    if (v.getId() == R.id.commentCount) {
                        commentType="1";
                        commentItems = new DynamicCommentBean();
                        commentItems.setCommentName(userInfo.getNickName());
                        showInput(getActivity(), "请说一句", commentItems);
                    }
                    if (v.getId() == R.id.zanCount) {
                        // Praise reads the userInfo field, which initData and onResume refresh,
                        // rather than the local currentLoginUserInfo. getUserId must hold text
                        // that Integer.valueOf can parse.
                        presenter.getDtDynamicPraiseList(dynamicId, Integer.valueOf(userInfo.getUserId()));
                    }
                    if (v.getId() == R.id.shareCount) {
                        OnekeyShare oks = new OnekeyShare();
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        oks.setSilent(true);
                        oks.setTitle(momentsBean.getContent());
                        oks.setText(momentsBean.getContent());
                        oks.setImageUrl(momentsBean.getHeadPortraitUrl());
                        // For example, dynamicId 42 on a post by user 7 gives a URL ending in
                        // dynamic_detail.html?dynamicId=42&userId=7.
                        oks.setUrl(BaseConfig.ROOT_SERVER_APIShare+"dynamic_detail.html?dynamicId="+dynamicId +"&"+"userId="+momentsBean.getUserId());
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                //分享成功后的操作或者提示

                                		shareDynamicId="2";
                                		// Only a completed share reaches the presenter; errors are
                                		// just logged and a cancel does nothing.
                                		presenter.getDtDynamicShareList(shareDynamicId,String.valueOf(dynamicId));

                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                //分享失败后的操作或者提示
                                Log.e("erro", throwable.toString());
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                            }
                        });
                        // 启动分享GUI
                        oks.show(getActivity());

                    }
                    // Opens the gift list for this post with type 2 and the post id. When userInfo
                    // is null, the login screen opens instead.
                    if (v.getId() == R.id.goodsCount) {
                        if (userInfo != null) {
                            Intent mIntent = new Intent(getActivity(), GiftListActivity.class);
                            mIntent.putExtra("type", 2);
                            mIntent.putExtra("id", momentsBean.getDynamicId());
                            startActivity(mIntent);
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    }
                    if (v.getId() == R.id.comment_content) {
                        commentType="2";

                        if (userInfo != null) {
                            // Tapping one's own comment does nothing. The author id is turned into
                            // a string so it can be compared with the user's id string.
                            if (String.valueOf(itemdynimic.getCommentUserId()).equals(userInfo.getUserId()))
                                return;
                            // The reply takes the tapped comment's author as both its reply name
                            // and its comment user id. The hint passed in by the adapter becomes
                            // the dialog's hint.
                            commentItems = new DynamicCommentBean();
                            commentItems.setCommentName(userInfo.getNickName());
                            commentItems.setReplyName(itemdynimic.getCommentName());
                            commentItems.setCommentUserId((itemdynimic.getCommentUserId()));
                            showInput(getActivity(), hint, commentItems);

                        } else {

                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        }

                    }

                    // Deleting a comment asks for confirmation first, and only the positive button
                    // calls the presenter.
                    if(v.getId()==R.id.item_delete_comment){
                        final CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
                        dialog.setTitle("评论");
                    dialog.setMessage("您确定要删除该条评论么？");
                    dialog.setNegText("取消");
                    dialog.setPosiText("确定");
                    dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // remember the comment so onDeleteCommentData removes the right one
                            commentItems = itemdynimic;
                            presenter.getDtCommentDeleteList(String.valueOf(itemdynimic.getDynamicComId()));


                        }
                    });

                    dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                        }
                    });

                    dialog.show();


                }
                // Deleting the whole post skips any confirmation. onDTDeleteData then removes
                // momentsBean from mDatas.
                if(v.getId()==R.id.tv_delete){

                    presenter.getDtDeleteList(String.valueOf(dynamicId));

                }



            }

            }
        });

        fragment_circle.setAdapter(momentAdapter);
        //知道类型之后就可以开始加载数据
        onLoadData(true, mType);
    }
    /**
     * On publish, this rejects blank or whitespace-only text with a toast. Otherwise it sets the
     * content and the logged-in user's id as the reply user id, sends the comment and keeps it for
     * the callback.
     */
    public void showInput(final Context context, String hint, final DynamicCommentBean items) {
        showInputComment(context, hint, new CommDiaologUtil.CommentDialogListener() {
            @Override
            public void onShow(int[] location) {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onClickPublish(Dialog diaog, EditText editText, TextView send) {
                String content = editText.getText().toString();
                if (content.trim().equals("")) {
                    Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabling send stops a second tap from submitting the same text again before the
                // dialog closes.
                send.setClickable(false);
                items.setContent(content);
                // The user id must parse as a long, because Long.valueOf throws on any other text.
                items.setReplyUserId(Long.valueOf(userInfo.getUserId()));
                commentCommit(items);
                // Kept so that onDTcommentData appends this exact comment to the post.
                commentItems = items;
                diaog.dismiss();
            }
        });
    }
    /**
     * Passes, in order, the comment type, the comment's user id, the tapped post id, the text and
     * the reply user id, all as strings. dynamicId must already point at the post being commented
     * on.
     */
    public void commentCommit(DynamicCommentBean bean) {
        presenter.getDtCommentlList(commentType,String.valueOf(bean.getCommentUserId()),String.valueOf(dynamicId),bean.getContent(),String.valueOf(bean.getReplyUserId()));
    }

    /**
     * Builds a translucent dialog with no title and returns it already shown. A tap on the outer
     * container dismisses it and calls onDismiss. The publish button hands the dialog, field and
     * button to onClickPublish, and a null listener turns off all these hooks.
     */
    public Dialog showInputComment(Context context, CharSequence hint, final CommDiaologUtil.CommentDialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.NoTitleTranslucentTheme);
        dialog.setContentView(R.layout.view_input_comment);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hint);
        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPublish(dialog, input, btn);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // report the input container's screen position once the dialog has been laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The array is filled with the x and y screen coordinates. The Handler is
                    // bound to the calling thread, so this method must run on a thread with a
                    // Looper, such as the main thread.
                    int[] location = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(location);
                    listener.onShow(location);
                }
            }
        }, 300);
        return dialog;
    }

    /**
     * Type 4100 loads through getFollowMomentList, and only when getIslogin returns a user;
     * without one, the list is hidden and the login button is shown. Every other type goes to
     * getMomentList.
     */
    public void onLoadData(boolean isRefresh, int type) {

        if (type == 4100) {
            UserInfoBean user = UserInfoManager.sharedInstance().getIslogin(activity);
            if (user == null) {
                btnLogin.setVisibility(View.VISIBLE);
                fragment_circle.setVisibility(View.GONE);

            } else {
                btnLogin.setVisibility(View.GONE);
                fragment_circle.setVisibility(View.VISIBLE);
                presenter.getFollowMomentList(isRefresh, type);
            }

        } else {
            presenter.getMomentList(isRefresh, type);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used when the login button starts LoginActivity. Any result,
        // including a cancel, reloads the first page.
        if (requestCode == 10001) {
            onLoadData(true, mType);
        }
    }

    @OnClick(R.id.btn_login)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            // A true Login_Activity preference stops the login screen from opening, just as in the
            // item listener.
            boolean result= PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity,false);
            if (result){
                return;
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 10001);
        }
    }

    /**
     * Replaces the whole list with the new page, while a null result keeps the current posts.
     * Setting the empty view makes imgEmpty show whenever the list has no rows.
     */
    @Override
    public void onMomentData(List<MomentsBean> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        fragment_circle.setEmptyView(imgEmpty);
        momentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDTcommentData(String datas) {
        // Finds the tapped post, raises its forwardNum by one and appends commentItems to its
        // comments, starting a new list when it has none. Inside the if, the name mDatas is a
        // local one-item list that shadows the field; the call after the loop uses the field.
        for (MomentsBean bean : mDatas) {
            if (dynamicId == bean.getDynamicId()) {
                List<DynamicCommentBean> mDatas = new ArrayList<>();
                bean.setForwardNum(bean.getForwardNum() + 1);

                mDatas.add(commentItems);
                if (!CollectionUtil.isEmpty(bean.getDynamicComments())) {
                    bean.getDynamicComments().addAll(mDatas);
                    bean.setDynamicComments(bean.getDynamicComments());
                } else {
                    bean.setDynamicComments(mDatas);
                }
                break;
            }
        }
momentAdapter.updataListData(mDatas);

    }
 /**
  * The break right after the removal is needed, because continuing a for-each over an ArrayList
  * after removing from it throws ConcurrentModificationException. The loop only confirms that
  * dynamicId is present; the object removed is momentsBean.
  */
 @Override
    public void onDTDeleteData(List<MomentsBean> datas) {

       for (MomentsBean bean : mDatas) {
            if (dynamicId == bean.getDynamicId()) {
                mDatas.remove(momentsBean);
                break;
            }
        }
        momentAdapter.updataListData(mDatas);

    }
    @Override
    public void onDeleteCommentData(List<MomentsBean> datas) {

        // Lowers the tapped post's forwardNum by one and removes the first comment whose
        // getDynamicComId matches commentItems. That post's comment list must be non-null, or the
        // inner loop throws.
        for (MomentsBean bean : mDatas) {
            if (dynamicId == bean.getDynamicId()) {

               bean.setForwardNum(bean.getForwardNum()-1);
               List<DynamicCommentBean> deletemDatas=bean.getDynamicComments();
                for(DynamicCommentBean commentbean: deletemDatas){
                    if(commentItems.getDynamicComId()==commentbean.getDynamicComId()){
                        bean.getDynamicComments().remove(commentbean);
                        break;
                    }

              }
                break;
            }
        }

        momentAdapter.updataListData(mDatas);

    }
    @Override
    public void onDynamicShareData(List<MomentsBean> datas) {

        // Ignores datas and reloads the first page with the current type.
        onLoadData(true, mType);

    }

    @Override
    public void onDynamicPraiseData(CollectionBean bean) {

        // If the message equals the fixed text in this check, it is only toasted and nothing
        // changes. Any other message counts as a new praise: fabulousNum rises by one, say from 5
        // to 6. A praise holding just the user's head portrait is appended so the avatar shows
        // without a reload.
        if(!bean.getMessage().equals("已经点过赞了")){
            for (MomentsBean Dybean : mDatas) {
                if (dynamicId == Dybean.getDynamicId()) {

                    List<DynamicPraisesBean> mpraiseDatas = new ArrayList<>();
                    Dybean.setFabulousNum(Dybean.getFabulousNum() + 1);
                    DynamicPraisesBean pbean = new DynamicPraisesBean();
                    pbean.setHeadPortraitUrl(userInfo.getHeadPortraitUrl());
                    mpraiseDatas.add(pbean);
                    if (!CollectionUtil.isEmpty(Dybean.getDynamicPraises())) {
                        Dybean.getDynamicPraises().addAll(mpraiseDatas);
                        Dybean.setDynamicPraises(Dybean.getDynamicPraises());
                    } else {
                        Dybean.setDynamicPraises(mpraiseDatas);
                    }
                    break;
                }
            }
            momentAdapter.updataListData(mDatas);
        }else{
            toast(bean.getMessage());
        }

    }

    @Override
    public void onDynamicGoodsGift(String result) {
        // Raises the tapped post's giftNum by one, for example from 3 to 4; result is not read.
        for (MomentsBean bean : mDatas) {
            if (dynamicId == bean.getDynamicId()) {
                bean.setGiftNum(bean.getGiftNum() + 1);
                break;
            }
        }
        momentAdapter.updataListData(mDatas);
    }

    /**
     * This overload and onDTDetailData are empty, so those results change nothing on screen.
     */
    @Override
    public void onDynamicGoodsGift(GiftResultBean result) {

    }

    @Override
    public void onDTDetailData(MomentDetailBean obj) {

    }
        @Override
    public void onResume() {

        super.onResume();
        // Re-read on every resume so that a login done in another screen reaches the click
        // handlers, which use this field.
        userInfo = UserInfoManager
                .sharedInstance().getCurrentLoginUserInfo(getActivity());
    }

    @Override
    public void onReload() {
        // Turns pulling in both directions back on after onLoadAll limited it.
        fragment_circle.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Ends the pull indicator; the null check skips this when the list view is not bound.
        if (fragment_circle != null)
            fragment_circle.onRefreshComplete();

    }

    @Override
    public void onLoadAll() {
        // Once everything is loaded, only pull-down stays enabled, so pull-up no longer triggers
        // onLoadData(false).
        if (fragment_circle != null)
            fragment_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init; leaving a receiver registered after the fragment is
        // destroyed leaks it with the activity.
        getActivity().unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String action = arg1.getAction();
            // The filter set in init lists only "PUBLISH_SUC", and that action reloads the first
            // page.
            if (action.equals("PUBLISH_SUC")) {
                onLoadData(true, mType);
            }


        }

    };

}
