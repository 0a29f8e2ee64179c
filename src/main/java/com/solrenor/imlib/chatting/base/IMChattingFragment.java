/*
 * Runs one conversation screen. The host activity's intent supplies the recipient id, from which
 * the fragment resolves a thread, builds the message list adapter and the input footer, and
 * restores any saved draft. Footer callbacks and result screens feed send paths that build
 * ECMessage objects and pass them either to the presenter (text, voice, image, file and video,
 * carrying the burn flag) or to IMLibChattingHelper (location and command messages). Voice
 * recording starts on a background HandlerThread looper and ends in SDK callbacks, where a
 * lock-guarded record state decides whether the file is sent, rejected as too short or deleted.
 * onResume registers the proximity sensor, marks the session read and stores the current contact
 * id; onPause and onDestroy undo these, and onStop writes or deletes the draft.
 */
package com.solrenor.imlib.chatting.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.interfaces.OnIMGetViewListener;
import com.solrenor.imlib.chatting.model.IMChattingPresenter;
import com.solrenor.imlib.chatting.view.IMChattingListAdapter2;
import com.solrenor.imlib.common.IMNotificationMgr;
import com.solrenor.imlib.common.IMUserData;
import com.solrenor.imlib.group.demo.IMGroupMemberService;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.solrenor.imlib.photo.activity.IMPhotoPickerActivity;
import com.solrenor.imlib.sight.IMSightVideoUi;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.Parameters;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.BackwardSupportUtil;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.EasyPermissionsEx;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.common.common.utils.FileUtils;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.common.base.ECAsyncTask;
import com.yuntongxun.plugin.im.common.utils.EmoticonUtil;
import com.yuntongxun.plugin.im.common.utils.MediaPlayTools;
import com.yuntongxun.plugin.im.dao.bean.RXImgInfo;
import com.yuntongxun.plugin.im.dao.bean.RXUserSetting;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXImgInfoTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXUserSettingTools;
import com.yuntongxun.plugin.im.kpswitch.util.KPSwitchConflictUtil;
import com.yuntongxun.plugin.im.kpswitch.util.KeyboardUtil;
import com.yuntongxun.plugin.im.kpswitch.widget.KPSwitchRootFrameLayout;
import com.yuntongxun.plugin.im.presentercore.view.IChattingView;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.anim.EmojiRainFrameLayout;
import com.yuntongxun.plugin.im.ui.chatting.AppPanelControl;
import com.yuntongxun.plugin.im.ui.chatting.listview.ECPullDownView;
import com.yuntongxun.plugin.im.ui.chatting.listview.OnListViewBottomListener;
import com.yuntongxun.plugin.im.ui.chatting.listview.OnListViewTopListener;
import com.yuntongxun.plugin.im.ui.chatting.listview.OnRefreshAdapterDataListener;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingfooterBar;
import com.yuntongxun.plugin.im.ui.chatting.view.SmileyPanel;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;

import java.io.File;
import java.io.InvalidClassException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the chatting view handed to IMChattingPresenter and the listener for list
 * scrolling, the proximity sensor and group sync callbacks, so it registers itself with those
 * services and must unregister in onPause and onDestroy.
 */
public class IMChattingFragment extends IMCCPFragment<IChattingView,IMChattingPresenter> implements SensorEventListener, MessagePageAble,
        AbsListView.OnScrollListener, IMGroupMemberService.OnSynsGroupMemberListener,IChattingView,
        GroupService.Callback {
    /**
     * Log或异常跟踪Tag
     */
    public static final String TAG = "RongXin.IMChattingFragment";
    public static final String BURN_AFTER_READ = "burn_after_read";
    public static final String FROM_CHATTING_ACTIVITY = "from_chatting_activity";

    /**
     * 发送语音最小持续时间(ms)
     */
    private static final int MIX_TIME = 1000;
    /**
     * Message code on mHandler; OnVoiceRcdStartRequest removes any pending copy before re-sending
     * it with a 200 ms delay, so repeated start requests leave at most one such message queued.
     */
    private static final int WHAT_ON_COMPUTATION_TIME = 10000;
    // Tone length in milliseconds.
    public static final int TONE_LENGTH_MS = 200;
    // the volume for the prompt tone, as a percentage of the stream volume
    private static final float TONE_RELATIVE_VOLUME = 100.0f;
    /**
     * Looper of the background HandlerThread started in onActivityCreated; mVoiceHandler posts to
     * it, and onDestroy quits it so the thread can end.
     */
    private Looper mChattingLooper;
    /**
     * Activity request codes are matched in onActivityResult; REQUEST_CODE_LOAD_IMAGE goes with
     * the photo picker, REQUEST_CODE_SEND_RICH with the rich photo screen and REQUEST_CODE_VIDEO
     * with the video capture screen.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 3;
    public static final int REQUEST_CODE_LOAD_IMAGE = 4;
    public static final int REQUEST_CODE_IMAGE_CROP = 5;
    public static final int REQUEST_VIEW_CARD = 0x06;
    public static final int REQUEST_BURN_SETTING = 0x08;
    public static final int REQUEST_CODE_SEND_RICH = 0x09;
    public static final int REQUEST_CODE_VIDEO = 0x0a;

    /**
     * Intent extra keys; initActivityState reads RECIPIENTS, CONTACT_USER and UNREAD_COUNT from
     * the host activity's intent, not from fragment arguments.
     */
    public static final String RECIPIENTS = "recipients";
    public static final String CONTACT_USER = "contact_user";
    public static final String THREAD_ID = "thread_id";
    public static final String UNREAD_COUNT = "conversation_unReadCount";
    public static final String CUSTOMER_SERVICE = "is_customer_service";
    /**
     * Request code for the location screen started by handleLocation; its result carries address,
     * latitude, longitude and a map snapshot path.
     */
    public static final int REQUEST_CODE_TAKE_LOCATION = 0x11;
    /**
     * Request code for the @ picker that the footer text watcher opens; onActivityResult accepts
     * it whatever the result code, as long as data is present.
     */
    public static final int SELECT_AT_SOMONE = 212;
    /**
     * 录音操作耗时
     */
    private long computationTime = -1;

    private ImageView mVoice;
    private ImageButton mBiaoqing;
    private KPSwitchRootFrameLayout chattingRootView;

    /**
     * Static, so shared by every instance; onActivityResult sets it false when a result comes back
     * with a rejected result code.
     */
    public static boolean isFireMsg;

    /**
     * Returns the adapter's item 0, so it needs initView to have created mChattingAdapter first.
     */
    public ECMessage getTopMsg(){
        return mChattingAdapter.getItem(0);
    }

    /**
     * 联系人或群组唯一ID
     */
    private String mRecipients;
    /**
     * Stays -1 until initActivityState finds a non-empty recipient and looks up its thread id; the
     * adapter and setChattingSessionRead both use this value.
     */
    private long mThread = -1;
    /**
     * 群名/联系人备注（默认为联系人账号）
     */
    @SuppressWarnings("unused")
    private String mUsername;
    /**
     * Read from the "msgtime" extra in onActivityCreated; -1 means none was given and selects the
     * plain queryUIMessage path.
     */
    private long msgtime;

    private IMChattingListAdapter2 mChattingAdapter;
    /**
     * 聊天对象消息面板ListView
     */
    private ListView mListView;
    private Toast mRecordTipsToast;
    /**
     * 发送至SDK的语音服务对象
     */
    private ECChatManager mChatManager;
    /**
     * 最近语音录制时间（单位秒）
     */
    private int mVoiceRecodeTime = 0;
    /**
     * 用户是否启用短录模式
     */
    private boolean isRecordAndSend = false;
    /**
     * Filled from result extras by handleVideoRecordSend; as fields they keep the previous values
     * when a later result lacks "file_name" or "file_url".
     */
    private String fileName, filePath;

    /**
     * 消息回调异步处理
     */
    private ECHandlerHelper mHandlerHelper = new ECHandlerHelper();
    /**
     * Unread count passed by the caller, -1 when the extra is absent.
     */
    private int mHistoryCount;
    private ECProgressDialog mPostingdialog;
    /**
     * Posts work to the background recording looper: the emoji table load and the start of each
     * voice recording.
     */
    private Handler mVoiceHandler;
    /**
     * Bound to the main looper; onDestroy clears its queue and sets it to null.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private PowerManager mLocalPowerManager = null;
    /**
     * Proximity screen-off wake lock made in initSystemManager; onSensorChanged acquires it while
     * voice plays near the ear and releases it otherwise.
     */
    private PowerManager.WakeLock mLocalWakeLock = null;
    private MediaPlayTools mMediaPlayTools = MediaPlayTools.getInstance();
    private Sensor mSensor;
    private SensorManager mSensorManager;
    /**
     * Receives the footer's text, voice and burn-mode callbacks; onDestroy calls release on it
     * before nulling it so any running recording is cancelled.
     */
    private OnChattingFooterImpl mChattingFooterImpl = new OnChattingFooterImpl(getActivity());
    private OnOnChattingPanelImpl mChattingPanelImpl = new OnOnChattingPanelImpl();
    private Vibrator mVibrator;
    private AudioManager mAudioManager;
    /**
     * True while the last list row is not on screen; onScroll recomputes it and the message mask
     * logic reads it.
     */
    private boolean isViewMode = false;
    public boolean mAtsomeone = false;
    private ToneGenerator mToneGenerator;
    private Animation mAnimation;
    private TextView mHistoryTipsView;
    private View mMsgLayoutMask;

    /**
     * 键盘高度缓存名
     */
    private final String LAST_KEYBOARD_HEIGHT = "last_keyboard_height";
    /**
     * Overlay that plays falling emoji; handleReceiver and OnSendTextMessageRequest both start it
     * with five fixed drawables.
     */
    private EmojiRainFrameLayout mEmojiRain;
    /**
     * 获取UI入口
     *
     * @return
     */
    @Override
    public ListView getListView() {
        return mListView;
    }

    /**
     * 判断是否为点对点聊天
     *
     * @return
     */
    @Override
    public boolean isPeerChat() {
        // Decided by BackwardSupportUtil from the recipient id alone, so it is only meaningful
        // after initActivityState has set mRecipients.
        return BackwardSupportUtil.isPeerChat(mRecipients);
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * 获取当前聊天对象ListView所对应的Adapter
     *
     * @return
     */
    @Override
    public BaseAdapter getBaseAdapter() {
        return mChattingAdapter;
    }

    /**
     * 获取当前ListView点击监听器
     *
     * @return
     */
    @Override
    public View.OnClickListener getOnClickListener() {
        return mChattingAdapter.getOnClickListener();
    }

    /**
     * 获取当前ListView长按监听器
     *
     * @return
     */
    @Override
    public View.OnLongClickListener getOnLongClickListener() {
        return mChattingAdapter.getOnLongClickListener();
    }

    public IMChattingListAdapter2 getChattingAdapter() {
        return mChattingAdapter;
    }

    public CCPChattingFooter2 getChattingFooter() {
        return mChattingFooter;
    }

    private ECPullDownView mECPullDownView;

    private OnIMGetViewListener mOnGetViewListener;

    @Override
    public int getLayoutId() {
        return R.layout.ytx_chatting_activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops and the child the code picks has its top edge at 0, the pull-down
        // view starts its top scroll on its own.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            View topChildView = mListView.getChildAt(mListView.getFirstVisiblePosition());
            if (topChildView != null && topChildView.getTop() == 0) {
                LogUtil.d(LogUtil.getLogUtilsTag(IMChattingFragment.class),
                        "doLoadingView auto pull");
                mECPullDownView.startTopScroll();
            }

            if (mChattingAdapter != null
                    && mHistoryCount != -1) {
                int lastPostion = mChattingAdapter.getCount();
                int cursorCount = mHistoryCount;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Called on every scroll step; recomputes the view mode and whether pulling at the top may
        // refresh.
        LogUtil.d(TAG,
                "[onScroll] firstVisibleItem :" + firstVisibleItem
                        + " ,visibleItemCount:" + visibleItemCount
                        + " ,totalItemCount:" + totalItemCount);
        // The list is at the bottom when the first visible index plus the visible count reaches
        // the total; e.g. first 5, visible 10, total 15 gives 15 == 15, so isViewMode becomes
        // false.
        this.isViewMode = firstVisibleItem + visibleItemCount != totalItemCount;
        if (this.mECPullDownView != null) {
            // Passes the adapter's isLimitCount result straight through: top refresh is allowed
            // exactly when the adapter reports it is limited.
            if (!this.mChattingAdapter.isLimitCount()) {
                this.mECPullDownView.setIsCloseTopAllowRefersh(false);
            } else {
                this.mECPullDownView.setIsCloseTopAllowRefersh(true);
            }
        }

        // Reaching the bottom hides the mask, since the rows it leads to are now in view.
        if (!this.isViewMode) {
            hideMsgLayoutMask();
        }
    }

    public boolean isViewMode() {
        return this.isViewMode;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A first, non-repeated back press either closes the open bottom panel and consumes the
        // key, or, when no panel is showing, marks the screen to finish and lets the base class
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LogUtil.d(TAG, "keycode back , chatfooter mode: "
                    + mChattingFooter.getMode());
            if (mChattingFooter.isButtomPanelNotVisibility()) {
                setIsFinish(true);
            } else {
                hideBottom();
                return true;
            }

        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                char c = mChattingFooter.getCharAtCursor();
                mHandlerDelChar = c == '\u2005';
                LogUtil.d(TAG, "mHandlerDelChar:" + mHandlerDelChar + " " + mChattingFooter.getCharAtCursor());
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (mHandlerDelChar) {
                    mHandlerDelChar = false;
                    int startIndex = mChattingFooter.getSelectionStart();
                    String text = mChattingFooter.getLastText();

                    // E.g. last text "hi @Ann" with selection start 7 gives preText "hi @Ann",
                    // atIndex 3 and showAt "@Ann", and the new text is "hi " plus whatever
                    // followed the cursor.
                    String preText = text.substring(0, startIndex);

                    int atIndex = preText.lastIndexOf('@');


                    // lastIndexOf returns -1 when no @ precedes the cursor, in which case the text
                    // is left unchanged.
                    if (atIndex < preText.length() && atIndex >= 0) {
                        String showAt = preText.substring(atIndex, startIndex);

                        delAtSomeBody(showAt);

                        String s = preText.substring(0, atIndex) + mChattingFooter.getLastText().substring(startIndex);
                        mChattingFooter.setLastText(s);
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            LogUtil.i(TAG, "keyCode is volumeUp or volumeDown ,keyCode:" + keyCode + ",then return false");
            // Stream 0 is STREAM_VOICE_CALL, used when the handset setting is on or the proximity
            // sensor has switched playback to the earpiece; otherwise the music stream is
            // adjusted, and either volume key is consumed.
            int streamType = (IMPluginManager.getManager().getHandSetSetting() || isHandSet) ? 0 : AudioManager.STREAM_MUSIC;

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean mHandlerDelChar = false;

    /**
     * 删除@人之后改变消息内容
     */
    private void delAtSomeBody(String at) {
        if (TextUtils.isEmpty(at)) {
            return;
        }
    }

    /**
     * Hides both the soft keyboard and the footer's bottom panel; the footer may already be null
     * after onDestroy.
     */
    public void hideBottom() {
        hideSoftKeyboard();
        if (mChattingFooter != null) {
            mChattingFooter.hideBottomPanel();
        }
    }

    private void showMsgLayoutMask() {
        if (this.isViewMode && !this.mMsgLayoutMask.isShown()) {
            // The animation is loaded on first use and cached in mAnimation for later calls.
            if (this.mAnimation == null) {
                this.mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.ytx_buttomtip_in);
            }
            this.mMsgLayoutMask.setVisibility(View.GONE);
            this.mMsgLayoutMask.startAnimation(this.mAnimation);
            this.mAnimation.start();
        }
    }

    /**
     * The null check lets this run from onScroll before initView has looked up the mask view.
     */
    private void hideMsgLayoutMask() {
        if ((this.mMsgLayoutMask != null) && this.mMsgLayoutMask.isShown())
            this.mMsgLayoutMask.setVisibility(View.GONE);
    }

    @Override
    public IMChattingPresenter getPresenter() {
        // Each call made while mPresenter is still null returns a new, separate presenter
        // instance.
        if (mPresenter != null) {
            return mPresenter;
        }
        return new IMChattingPresenter();
    }

    /**
     * Forwards panel items to the footer, so it needs mChattingFooter to have been found in
     * initView.
     */
    public void addItems(AppPanelControl.Item... items) {
        mChattingFooter.addItems(items);
    }

    public void addItems(List<AppPanelControl.Item> items) {
        mChattingFooter.addItems(items);
    }


    /**
     * 初始化界面控件
     */
    private void initView() {
        // A background image path stored under "chatbg" plus the user id is applied to the
        // background layout; any failure is printed and the default background stays.
        try {
            String path = ECPreferences.getSharedPreferences().getString
                    ("chatbg" + AppMgr.getUserId(), null);
            if (!TextUtils.isEmpty(path)) {
                ((LinearLayout)findViewById
                        (R.id.chatting_bg_ll)).setBackgroundDrawable(new BitmapDrawable(path));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mVoice = (ImageView) findViewById(R.id.chatting_mode_btn);
        chattingRootView = (KPSwitchRootFrameLayout) findViewById(R.id.test_rootview);
        mEmojiRain = (EmojiRainFrameLayout) findViewById(R.id.rain);
        mListView = (ListView) findViewById(R.id.chatting_history_lv);
        // Normal transcript mode scrolls to new rows only when the list is already at its bottom,
        // which keeps a reader's position while older messages are being viewed.
        mListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        mListView.setItemsCanFocus(false);
        mListView.setOnScrollListener(this);
        mListView.setKeepScreenOn(false);
        mListView.setStackFromBottom(false);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        registerForContextMenu(mListView);
        // The header view's height is also used by refreshData to keep the same row in place after
        // older messages are prepended.
        this.mListViewHeadView = getActivity().getLayoutInflater().inflate(
                R.layout.ytx_chatting_list_header, null);
        this.mListView.addHeaderView(this.mListViewHeadView);
        // Any touch on the list closes the keyboard and bottom panel; returning false lets the
        // list still scroll and handle clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                if (mChattingFooter != null) {
                    mChattingFooter.hideBottomPanel();
                }
                return false;
            }
        });
        this.mMsgLayoutMask = findViewById(R.id.message_layout_mask);
        // Tapping the mask hides it and jumps to the last row, consuming the touch.
        this.mMsgLayoutMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                IMChattingFragment.this.hideMsgLayoutMask();
                IMChattingFragment.this.mListView.setSelection(IMChattingFragment.this.mListView.getCount() - 1);
                return true;
            }
        });
        mECPullDownView = (ECPullDownView) findViewById(R.id.chatting_pull_down_view);
        mECPullDownView.setTopViewInitialize(true);
        mECPullDownView.setIsCloseTopAllowRefersh(false);
        mECPullDownView.setHasbottomViewWithoutscroll(false);
        mECPullDownView
                .setOnRefreshAdapterDataListener(mOnRefreshAdapterDataListener);
        mECPullDownView.setOnListViewTopListener(mOnListViewTopListener);
        mECPullDownView
                .setOnListViewBottomListener(mOnListViewBottomListener);

        mChattingFooter = (CCPChattingFooter2) findViewById(R.id.nav_footer);
        // For this recipient value the footer and its bar are hidden; onResume later sets the
        // footer itself VISIBLE again, while the bar stays GONE.
        if ("-999".equals(mRecipients)) {
            mChattingFooter.getChattingfooterBar().setVisibility(View.GONE);
            mChattingFooter.setVisibility(View.GONE);
        }
        // The result of isPeerChat() becomes the isGroup argument, which is what gates the @
        // picker in the text watcher.
        initChattingFooter(this, mChattingFooter, mRecipients, isPeerChat(), mChattingFooterImpl, mChattingPanelImpl);
        // The adapter takes the recipient and mThread, so initActivityState, run in onCreate
        // before onActivityCreated, must already have filled them.
        mChattingAdapter = new IMChattingListAdapter2(this, getActivity(),
                ECMessage.createECMessage(ECMessage.Type.NONE),
                mRecipients, mThread);
        mListView.setAdapter(mChattingAdapter);
    }

    private void initPanelView() {
        // Called from every onResume; links three sub-panels to their trigger views: the voice
        // panel to mVoice, the emoji panel to the footer's emoji button and the app panel to the
        // attach button, so tapping a trigger switches between keyboard and that panel.
        KeyboardUtil.attach(getActivity(), mChattingFooter.mChattingBottomPanel, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {

            }
        });

        KPSwitchConflictUtil.attach(mChattingFooter.mChattingBottomPanel, mChattingFooter.mEditText,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        // Switching panels shrinks the list area, so the list is scrolled to its
                        // end and the edit text keeps focus.
                        scrollListViewToLast();
                        LogUtil.d(TAG, " onClickSwitch switchToPanel:" + switchToPanel);
                        mChattingFooter.mEditText.requestFocus();
                    }
                }, new KPSwitchConflictUtil.SubPanelAndTrigger(mChattingFooter.mVoicePanel, mVoice),
                new KPSwitchConflictUtil.SubPanelAndTrigger(mChattingFooter.mChatFooterPanel, mChattingFooter.mBiaoqing),
                new KPSwitchConflictUtil.SubPanelAndTrigger(mChattingFooter.mAppPanel, mChattingFooter.mChattingAttach));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets up the footer in a fixed order: panel items and app panel, the stored burn mode for
     * this recipient, hidden panel, listeners, then the saved draft and the text watcher.
     */
    public void initChattingFooter(final IMChattingFragment context, final CCPChattingFooter2 mChattingFooter2, final String mRecipients, final boolean isGroup,
                                   CCPChattingfooterBar.OnChattingFooterLinstener mChattingFooterImpl, CCPChattingFooter2.OnChattingPanelClickListener mChattingPanelImpl
    ) {
        initItems();
        mChattingFooter2.refreshAppPanel();
        mChattingFooter2.setActivity(getActivity());
        // The per-recipient setting decides whether the footer starts in burn mode.
        RXUserSetting userSetting = DBRXUserSettingTools.getInstance().getUserSetting(mRecipients);
        mChattingFooter2.switc2BurnhMode(userSetting.getBurnAutoDeleteMode());
        mChattingFooter2.hideBottomPanel();
        mChattingFooter2.setOnChattingFooterLinstener(mChattingFooterImpl);
        mChattingFooter2.setOnChattingPanelClickListener(mChattingPanelImpl);
        // A draft written by onPrepareStop always has a text body, which is why the cast is made;
        // restoring it also shows the keyboard and swaps the attach button for the send button.
        ECMessage draf = DBECMessageTools.getInstance().getDrafMessage(mRecipients);
        if (draf != null) {
            mChattingFooter2.setEditText(((ECTextMessageBody) draf.getBody()).getMessage());
            context.displaySoftKeyboard();
            mChattingFooter2.mChattingAttach.setVisibility(View.GONE);
            mChattingFooter2.mChattingSend.setVisibility(View.VISIBLE);
        }

        mChattingFooter2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "[onTextChanged]");
                // end is the just-inserted substring s[start, start + count]; typing "@" after "hi
                // " gives start 3 and count 1, so end is "@" and the insert position becomes 4.
                String end = String.valueOf(s).substring(start, count + start);
                String at = String.valueOf(s);
                // The picker opens only for "@" typed in a chat where the isGroup flag is true,
                // when the text differs from the last recorded content and no mention is already
                // being inserted.
                if ("@".equals(end) && isGroup && !at.equals(mChattingFooter2.getLastContent())
                        && !mChattingFooter2.isSetAtSomeoneing()) {
                    mChattingFooter2.setLastContent(at);
                    mChattingFooter2.setInsertPos(start + 1);
                    if (at != null && start >= 0 && at.length() >= start) {
                        Intent intent = new Intent();
                        // The picker is started by class name with the group id and the current
                        // user id, and its result comes back as SELECT_AT_SOMONE.
                        intent.setClassName(context.getActivity(), "com.solrenor.imlib.contact.IMAtSomeoneUI");
                        intent.putExtra("at_group_id", mRecipients);
                        intent.putExtra("at_chat_user", AppMgr.getUserId());
                        context.startActivityForResult(intent, SELECT_AT_SOMONE);
                        context.hideSoftKeyboard();
                    }
                } else {
                    // Keeps the footer's last content in step with every other edit, so a later
                    // "@" check compares against the current text.
                    if (!at.equals(mChattingFooter2.getLastContent())) {
                        mChattingFooter2.setLastContent(at);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Panel items come from a parcelable list under "item" in the fragment arguments; any failure
     * is printed and no items are added.
     */
    private void initItems() {
        try {
            if (getArguments() != null) {
                ArrayList<AppPanelControl.Item> items = getArguments().getParcelableArrayList("item");
                addItems(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A host activity that implements this receives panel item clicks through
     * OnOnChattingPanelImpl.onPanleItemClick.
     */
    public interface OnChattingAttachListener {
        boolean onPanleItemClick(int position, int subPosition, String name);
    }

    private CCPChattingFooter2 mChattingFooter;
    private View mListViewHeadView;
    private OnChattingAttachListener mAttachListener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Only a host implementing the interface is stored; otherwise panel item clicks return
        // false.
        if (activity instanceof OnChattingAttachListener) {
            this.mAttachListener = ((OnChattingAttachListener) activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // System managers need a context, and initActivityState must set mRecipients before
        // isPeerChat and the group syncs below can use it.
        super.onCreate(savedInstanceState);
        initSystemManager();
        initActivityState(savedInstanceState);
        if (isPeerChat()) {
            // Registers with the group member and group services and asks both to sync this
            // recipient; onDestroy removes both listeners.
            IMGroupMemberService.addListener(this);
            GroupService.addListener(this);
            IMGroupMemberService.synsGroupMember(mRecipients);
            GroupService.syncGroupInfo(mRecipients);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to MATCH_PARENT in both directions when the inflated view carries no layout
        // params.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.setLayoutParams(params == null
                ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : params);
        return view;
    }

    private void initActivityState(Bundle bundle) {
        Intent intent = getActivity().getIntent();
        mRecipients = intent.getStringExtra(RECIPIENTS);
        mUsername = intent.getStringExtra(CONTACT_USER);
        mHistoryCount = intent.getIntExtra(UNREAD_COUNT, -1);
        if (TextUtils.isEmpty(mRecipients)) {
            // An empty recipient shows a toast and finishes; mThread then stays -1.
            ToastUtil.showMessage("联系人账号不存在");
            finish();
        } else {
            mThread = DBRXConversationTools.getInstance().getThreadId(mRecipients);
        }
    }

    public long getmThread() {
        return mThread;
    }

    /**
     * Gets the audio and sensor managers, the proximity sensor and a proximity screen-off wake
     * lock; with no context it returns and leaves them all null, which sensor and wake lock code
     * checks for.
     */
    @SuppressLint("WrongConstant")
    private void initSystemManager() {
        Context context = getContext();
        if (context == null) {
            LogUtil.e(TAG, "initSystemManager context is null...");
            return;
        }
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = (mSensorManager != null) ? mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
        mLocalPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mLocalWakeLock = (mLocalPowerManager != null) ? mLocalPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG) : null;
    }

    /**
     * Drops the references only; the sensor listener is unregistered in onPause, and onPause
     * releases a held wake lock.
     */
    private void releaseSystemManager() {
        mAudioManager = null;
        mSensorManager = null;
        mSensor = null;
        mLocalPowerManager = null;
        mLocalWakeLock = null;
    }

    /**
     * Loads the emoji table only when it is empty; it is posted to the recording looper so the
     * load stays off the main thread.
     */
    private void doEmojiPanel() {
        if (EmoticonUtil.getEmojiSize() == 0) {
            EmoticonUtil.initEmoji();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.d(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // initView must come first because the adapter used on the next lines is created there.
        initView();
        msgtime = getActivity().getIntent().
                getLongExtra("msgtime", -1);
        mChattingAdapter.setMsgtime(msgtime);
        // With a message time the adapter loads its count, checks time labels and refreshes
        // without scrolling; otherwise queryUIMessage refreshes and selects the last row.
        if (msgtime != -1) {
            mChattingAdapter.initMsgCount();
            mChattingAdapter.checkTimeShower();
            mChattingAdapter.notifyChange(false);
        } else {
            queryUIMessage();
        }


        mChatManager = ECDevice.getECChatManager();
        // Background-priority thread whose looper runs voice recording starts and the emoji load.
        HandlerThread thread1 = new HandlerThread("ChattingVoiceRecord", Process.THREAD_PRIORITY_BACKGROUND);

        thread1.start();
        mChattingLooper = thread1.getLooper();
        mVoiceHandler = new Handler(mChattingLooper);
        mVoiceHandler.post(new Runnable() {
            @Override
            public void run() {
                doEmojiPanel();
            }
        });

        // These actions are handled in handleReceiver: input focus, remote chat state, group
        // deletion, content animation, new message and forced logout.
        registerReceiver(new String[]{"com.yuntongxun.rongxin_chat_edit_foucs", "com.yuntongxun.rongxin_chat_state",
                "com.yuntonxun.ecdemo.ACTION_GROUP_DEL", "com.yuntongxun.action.intent.chatting_content_anim", "NEW_MESSAGE","com.yuntongxun.Intent_ACTION_KICK_OFF"});

    }

    public void queryUIMessage() {
        // Posted so it runs after the list's pending layout.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                // With fewer than 18 rows the pull-down view allows top refresh and its top view
                // is not initialized.
                if (mChattingAdapter.getCount() < 18) {
                    mECPullDownView.setIsCloseTopAllowRefersh(true);
                    mECPullDownView.setTopViewInitialize(false);
                }
                mListView.clearFocus();
                mChattingAdapter.notifyChange();
                // Selecting position getCount() lands on the last row.
                mListView.setSelection(mChattingAdapter.getCount());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order because mChattingFooterImpl.release may stop a running
        // recording through mChatManager, which is only nulled further down.
        releaseSystemManager();
        super.onDestroy();
        DBECMessageTools.getInstance().unregisterObserver(mChattingAdapter);

        if (mChattingFooterImpl != null) {
            mChattingFooterImpl.release();
            mChattingFooterImpl = null;
        }

        // Released under the same lock playTone uses, so a tone cannot start on a generator that
        // is being released.
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator != null) {
                mToneGenerator.release();
                mToneGenerator = null;
            }
        }

        // Quitting the looper ends the background recording thread.
        if (mChattingLooper != null) {
            mChattingLooper.quit();
            mChattingLooper = null;
        }

        if (mChattingFooter != null) {
            mChattingFooter.onDestory();
            mChattingFooter = null;
        }
        if (mHandlerHelper != null) {
            // Clears every pending callback on the helper's thread handler before dropping it.
            mHandlerHelper.getTheadHandler().removeCallbacksAndMessages(null);
            mHandlerHelper = null;
        }

        if (mVoiceHandler != null) {
            mVoiceHandler.removeCallbacksAndMessages(null);
            mVoiceHandler = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mListView != null) {
            mListView.setOnItemLongClickListener(null);
            mListView.setOnItemClickListener(null);
        }

        // The adapter is torn down and detached from the list so the list no longer refers to it.
        if (mChattingAdapter != null) {
            mChattingAdapter.onDestory();
            mListView.setAdapter(null);
        }

        mChatManager = null;
        mOnListViewBottomListener = null;
        mOnListViewTopListener = null;
        mOnRefreshAdapterDataListener = null;
        mChattingPanelImpl = null;
        this.mECPullDownView = null;

        // Matches the registrations made in onCreate.
        IMGroupMemberService.removeListener(this);
        GroupService.removeListener(this);
        // Clears the stored current contact id that onResume set to mRecipients.
        setChattingContactId("");

        System.gc();
    }

    /**
     * The smooth flag is only logged: both helpers mark the row checked and jump to it at once.
     */
    public static class SmoothScrollToPosition {
        public static void setSelectionFromTop(ListView listView,
                                               int position, int y, boolean smooth) {
            if (listView == null) {
                return;
            }
            LogUtil.i(TAG, "setSelectionFromTop position " + position + " smooth " + smooth);
            listView.setItemChecked(position, true);
            listView.setSelectionFromTop(position, y);
        }

        public static void setSelection(ListView listView, int position, boolean smooth) {
            if (listView == null) {
                return;
            }
            LogUtil.i(TAG, "setSelection position " + position + " smooth " + smooth);
            listView.setItemChecked(position, true);
            listView.setSelection(position);
        }
    }


    @Override
    public void onGroupDel(String paramString) {
        // Any non-null group id ends this screen.
        if (paramString != null) {
            setIsFinish(true);
            finish();
            return;
        }
    }

    @Override
    public void onSynsGroupMember(String paramString) {

    }

    @Override
    public void onSyncGroup() {

    }

    @Override
    public void onSyncGroupInfo(String paramString) {
        // Reads the group from the local database and uses its name as both the action bar title
        // and mUsername, which handleReceiver restores when the remote user stops typing or
        // recording.
        ECGroup mECGroup = DBECGroupTools.getInstance().getECGroup(paramString);
        if (mECGroup != null) {
            setActionBarTitle(mECGroup.getName());
            mUsername = mECGroup.getName();
            setActionBarTitle(mUsername);
        }
    }

    /**
     * true releases the lock and false acquires it; the isHeld checks stop a second acquire and a
     * release of a lock not held.
     */
    private void wakeLockSwitch(boolean release) {
        LogUtil.i(TAG, "wakeLockSwitch release:" + release);

        if (mLocalWakeLock == null) {
            LogUtil.e(TAG, "mLocalWakeLock is null...");
            return;
        }

        LogUtil.i(TAG, "wakeLockSwitch isHeld : " + mLocalWakeLock.isHeld());
        if (release) {
            if (mLocalWakeLock.isHeld()) {
                LogUtil.i(TAG, "mLocalWakeLock release ");
                // Turning off reference counting makes this one release free the lock even if it
                // was acquired more than once.
                mLocalWakeLock.setReferenceCounted(false);
                mLocalWakeLock.release();
            }
        } else {
            if (!mLocalWakeLock.isHeld()) {
                LogUtil.i(TAG, "mLocalWakeLock acquire ");
                mLocalWakeLock.acquire();
            }
        }
    }

    @Deprecated
    private void speakerPhoneSwitch(boolean speaker) {
        LogUtil.i(TAG, "speakerPhoneSwitch speaker:" + speaker);

        if (mAudioManager == null) {
            LogUtil.e(TAG, "mAudioManager is null...");
            return;
        }
        if (speaker) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
        } else {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Track the current playback route so setSpeakerOn is called only when the route actually
     * changes.
     */
    private boolean isHandSet = false;
    private boolean isSpeaker = true;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float value = event.values[0];
        boolean isVoicePlaying = mMediaPlayTools.isPlaying();
        boolean handSetSetting = IMPluginManager.getManager().getHandSetSetting();
        LogUtil.d(TAG, "values " + Arrays.toString(event.values) + ",isVoicePlaying:" + isVoicePlaying + ","
                + "handSetSetting:" + handSetSetting + ",isHandSet:" + isHandSet + ",sensor：" + event.sensor.toString());
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            if (handSetSetting) { // 固定使用听筒模式
                LogUtil.i(TAG, "handSet true screenOn.");
                wakeLockSwitch(true);
                return;
            }

            if (!isVoicePlaying) {
                LogUtil.i(TAG, "isVoicePlaying is false...");
                wakeLockSwitch(true);
                isHandSet = false;
                return;
            }

            // A reading below the sensor's maximum counts as near; e.g. with a maximum range of
            // 5.0, a value of 0.0 is near and 5.0 is away.
            if (value != mSensor.getMaximumRange()) { //贴近耳朵
                wakeLockSwitch(false);
                LogUtil.i(TAG, "Close to the ear ,isHandSet:" + isHandSet);
                // The first near reading switches to the earpiece; later near readings keep
                // isHandSet true and do not switch again.
                if (!isHandSet) {
                    mMediaPlayTools.setSpeakerOn(false);
                }
                isHandSet = true; // 仅在首次贴近时切换到听筒
                isSpeaker = false;

            } else {
                wakeLockSwitch(true);
                LogUtil.i(TAG, "Off the ear , isSpeaker:" + isSpeaker);
                if (!isSpeaker) {
                    mMediaPlayTools.setSpeakerOn(true);
                }

                isHandSet = false;
                isSpeaker = true;
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent == null || TextUtil.isEmpty(intent.getAction())) {
            LogUtil.e(TAG, "[handleReceiver] intent or action is null...");
            return;
        }
        LogUtil.e(TAG, "[handleReceiver] intent:" + intent.toUri(Intent.URI_INTENT_SCHEME));
        String action = intent.getAction();
        if (intent.getAction().equals("NEW_MESSAGE")) {
            scrollListViewToLast();
        } else if (intent.getAction().equals("com.yuntongxun.Intent_ACTION_KICK_OFF")) {
            ToastUtil.showMessage("您的账号被他人登陆，请确定您账号的安全！");
            getActivity().finish();
        } else if ("com.yuntonxun.ecdemo.ACTION_GROUP_DEL".equals(intent.getAction()) && intent.hasExtra("group_id")) {
            String str = intent.getStringExtra("group_id");
            if (str != null && str.equals(this.mRecipients)) {
                setIsFinish(true);
                finish();
            }
        } else if (intent.getAction().equals("com.yuntongxun.action.intent.chatting_content_anim")) {
            // Same drawables as the text trigger in OnSendTextMessageRequest, with duration 3000
            // and drop frequency 400 in place of 5000 and 500.
            int[] resId = new int[]{R.drawable.emoji_1_3, R.drawable.emoji_2_3, R.drawable.emoji_3_3, R.drawable.emoji_4_3, R.drawable.emoji_5_3};
            mEmojiRain.addEmoji(resId);
            mEmojiRain.setPer(10);
            mEmojiRain.setDuration(3000);
            mEmojiRain.setDropDuration(2000);
            mEmojiRain.setDropFrequency(400);
            mEmojiRain.startDropping();
        } else if ("com.yuntongxun.rongxin_chat_state".equals(action)) {
            String chat_state = intent.getStringExtra("chat_state");
            String chat_state_from = intent.getStringExtra("chat_state_from");
            // Chat state broadcasts from any account other than the current recipient are ignored.
            if (mRecipients != null && !mRecipients.equals(chat_state_from)) {
                LogUtil.i(TAG, "Is not a status message sent by the current chat object");
                return;
            }
            try {
                // chat_state is the ordinal of an ImUserState value as a string: WRITE and RECORDE
                // show a status title, and any other value puts back mUsername; a string that does
                // not parse is printed and the title stays.
                if (!TextUtils.isEmpty(chat_state) && Integer.parseInt(chat_state) == IMChattingPresenter.ImUserState.WRITE.ordinal()) {
                    setActionBarTitle("正在输入...");
                } else if (!TextUtils.isEmpty(chat_state) && Integer.parseInt(chat_state) == IMChattingPresenter.ImUserState.RECORDE.ordinal()) {
                    setActionBarTitle("正在录音...");
                } else {
                    setActionBarTitle(mUsername);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("com.yuntongxun.rongxin_chat_edit_foucs".equals(intent.getAction())) {
            // Input focus sends WRITE to the recipient and loss of focus sends NO.
            boolean isFocsu = intent.getBooleanExtra("hasFoucs", false);
            if (isFocsu) {
                mPresenter.handleSendUserStateMessage(String.valueOf(IMChattingPresenter.ImUserState.WRITE.ordinal()), mRecipients);
            } else {
                mPresenter.handleSendUserStateMessage(String.valueOf(IMChattingPresenter.ImUserState.NO.ordinal()), mRecipients);
            }
        }
    }


    /**
     * Turns a picked image path into an RXImgInfo on a background thread, then sends the stored
     * big image on the main thread.
     */
    public class ChattingAsyncTask extends ECAsyncTask {

        public ChattingAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The ".gif" check is case-sensitive, so a name ending in ".GIF" goes through
            // createImgInfo.
            return ((String) params[0]).endsWith(".gif") ? DBRXImgInfoTools.getInstance().createGIFImgInfo((String) params[0]) : DBRXImgInfoTools.getInstance().createImgInfo((String) params[0]);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Only an RXImgInfo result is sent; its big image path is relative to FileAccessor's
            // image directory.
            if (o instanceof RXImgInfo) {
                String bigImgPath = ((RXImgInfo) o).getBigImgPath();
                String filePath = FileAccessor.getImagePathName() + "/" + bigImgPath;
                handleSendImageMessage(filePath, null);
            }
        }
    }

    /**
     * Stores which contact is open; onResume writes mRecipients and onPause and onDestroy write an
     * empty string.
     */
    private void setChattingContactId(String contactId) {
        try {
            ECPreferences.savePreference(ECPreferenceSettings.SETTING_CHATTING_CONTACTID, contactId, true);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only while the preview setting is true (or its default when unset), and flips the
     * stored flag to false before sending, so a second call sends nothing unless the flag was set
     * true in between; if saving fails the image is not sent.
     */
    private void checkPreviewImage(String path, String content) {
        if (!TextUtils.isEmpty(path)) {
            if (ECPreferences.getSharedPreferences().getBoolean(
                    ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED.getId(),
                    (Boolean) ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED.getDefaultValue())) {
                try {
                    ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED, Boolean.FALSE, true);
                    handleSendImageMessage(path, content);
                } catch (InvalidClassException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // The file explorer (42) and @ picker results need only non-null data, whatever the result
        // code; every other request needs result code 9 or RESULT_OK, and a rejected one also
        // clears isFireMsg.
        if (requestCode == 42 || requestCode == SELECT_AT_SOMONE) {
            if (data == null) {
                return;
            }
        } else {
            if ((resultCode != 9) && (resultCode != Activity.RESULT_OK)) {
                LogUtil.d("onActivityResult: bail due to resultCode=" + resultCode);
                isFireMsg = false;
                return;
            }
        }

        if (requestCode == REQUEST_CODE_LOAD_IMAGE) {
            if (data == null) {
                return;
            }
            // Each path in "picker_result" that exists on disk gets its own async task; a missing
            // path shows a toast and the rest still go.
            ArrayList<String> images = data.getStringArrayListExtra("picker_result");
            if (images != null && !images.isEmpty()) {
                for (String path : images) {
                    if (new File(path).exists()) {
                        new ChattingAsyncTask(getActivity()).execute(path);
                    } else {
                        ToastUtil.showMessage("图片异常", Toast.LENGTH_LONG);
                    }
                }
            }
        } else if (requestCode == 42) {
            if (data != null) {
                // The chosen path goes through handleAttachUrl, which applies the size limit and
                // asks for confirmation.
                String filePath = data.getStringExtra("choosed_file_path");
                handleAttachUrl(filePath);
            }
        } else if (data != null && requestCode == REQUEST_VIEW_CARD) {
            ToastUtil.showMessage("REQUEST_VIEW_CARD");
        } else if (data != null && requestCode == 10002) {
            String couponUrl = data.getStringExtra("content");
            handleSendTicketMessage(data.getStringExtra("id"), couponUrl,data.getStringExtra("ticketZzId"));
        } else if (data != null && requestCode == 10003) {
            String couponUrl = data.getStringExtra("content");
            handleSendRedPacketMessage(data.getStringExtra("id"), couponUrl);
        }else if (data != null && requestCode == 10001) {

            handleSendGiftMessage(data.getStringExtra("giftId"),data.getStringExtra("giftName"),data.getStringExtra("giftImg"),data.getStringExtra("giftGiveId"));

        } else if (requestCode == SELECT_AT_SOMONE) {
            // The gate above already ensured data is not null; an empty selection clears the
            // pending mention, while a chosen account is stored and its display name inserted by
            // postSetAtSome.
            String somebody = data.getStringExtra("select_conv_user");
            if (TextUtils.isEmpty(somebody)) {
                mChattingFooter.setAtSomebody("");
                LogUtil.d(TAG, "@ [nobody]");
            } else {
                LogUtil.d(TAG, "@ " + somebody);
                mChattingFooter.setAtSomebody(IMPluginManager.getManager().getDisplayNamebyId(somebody, (TextView) null));
                mChattingFooter.putSomebody(somebody);
                postSetAtSome();
            }
        } else if (requestCode == REQUEST_CODE_TAKE_LOCATION
                && data != null) {
            String address = data.getStringExtra("com.yuntongxun.rongxin.location_addr");
            // Missing coordinates default to 0.0.
            float lat = data.getFloatExtra("com.yuntongxun.rongxin.location_lat", 0.0f);
            float lng = data.getFloatExtra("com.yuntongxun.rongxin.location_lng", 0.0f);
            String shotMapPath = data.getStringExtra("com.yuntongxun.rongxin.location_shot_map");
            handleSendLocationMessage(address, lat, lng, shotMapPath);
        } else if (requestCode == REQUEST_CODE_SEND_RICH && data != null) {
            String path = data.getStringExtra("path");
            String text = data.getStringExtra("content");
            // Rich content needs an image path; the text alone is not sent.
            if (!TextUtil.isEmpty(path)) {
                checkPreviewImage(path, text);
            }
        } else if (requestCode == REQUEST_CODE_VIDEO && data != null) {
            handleVideoRecordSend(data);
        }
    }

    private void handleSendLocationMessage(String address, float lat, float lng, String shotMapPath) {
        // Sends only when there is an address, which becomes the body title with the map snapshot
        // as local file; it goes through the helper, so no burn flag is attached.
        if (!TextUtils.isEmpty(address)) {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.LOCATION);
            message.setTo(mRecipients);
            message.setSessionId(mRecipients);
            ECLocationMessageBody body = new ECLocationMessageBody(lat, lng);
            body.setLocalUrl(shotMapPath);
            body.setTitle(address);
            message.setBody(body);
            try {
                IMLibChattingHelper.getInstance().sendECMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleVideoRecordSend(Intent intent) {
        Log.e("video", "handleVideoRecordSend");
        // Name and path come from the result extras, and the video is sent only when the file
        // exists, with its size taken from disk.
        if (intent.hasExtra("file_name")) {
            Bundle b = intent.getExtras();
            if (b != null) {
                fileName = b.getString("file_name");
            }
        }
        if (intent.hasExtra("file_url")) {
            Bundle b = intent.getExtras();
            if (b != null) {
                filePath = b.getString("file_url");
            }
        }

        File tmp = new File(filePath);
        if (tmp.exists()) {
            handleSendVideoAttachMessage(tmp.length(), filePath);
        }
    }

    /**
     * 将选中的@对象插入输入框
     */
    private void postSetAtSome() {
        String somebody = mChattingFooter.getAtSomebody();
        if (!TextUtils.isEmpty(somebody)) {
            String lastText = mChattingFooter.getLastText();
            int insertPos = mChattingFooter.getInsertPos();
            // The text may have shrunk while the picker was open, so the position is clamped to
            // its length.
            if (insertPos > lastText.length()) {
                insertPos = lastText.length();
            }
            String text = lastText.substring(0, insertPos) + somebody + "\u2005"
                    + lastText.substring(insertPos, lastText.length());
            insertPos++;
            int selection = insertPos + somebody.length();
            // Recording the new text as last content before setting it makes the watcher's
            // equality check treat this change as already seen; it is reset to null straight
            // after.
            mChattingFooter.setLastContent(text);
            mChattingFooter.setLastText(text, selection, false);
            mChattingFooter.setLastContent((String) null);
            toggleSoftInput();
        }
    }

    /**
     * 聊天底部输入栏事件处理
     */
    private class OnChattingFooterImpl implements CCPChattingfooterBar.OnChattingFooterLinstener {
        /**
         * 录音状态
         */
        public static final int RECORD_IDLE = 0;
        public static final int RECORD_ING = 1;
        public static final int RECORD_DONE = 2;
        public String bianShengFilePath;
        @SuppressWarnings("unused")
        Activity mActivity;
        protected String mAmrPathName;
        /**
         * Voice message built when recording starts; doProcesOperationRecordOver fills in the
         * duration and sends it.
         */
        private ECMessage mPreMessage;
        public int mRecordState = RECORD_IDLE;
        Object mLock = new Object();

        public OnChattingFooterImpl(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public void OnSendTextMessageRequest(CharSequence text) {
            // Text that is empty after trimming opens the cannot-send dialog instead; the list
            // scrolls to the end in both cases.
            if (text != null && text.toString().trim().length() > 0) {
                // A message containing this fixed phrase also starts the emoji rain.
                if (text.toString().contains("圣诞快乐")) {
                    int[] resId = new int[]{R.drawable.emoji_1_3, R.drawable.emoji_2_3, R.drawable.emoji_3_3, R.drawable.emoji_4_3, R.drawable.emoji_5_3};
                    mEmojiRain.addEmoji(resId);
                    mEmojiRain.setPer(10);
                    mEmojiRain.setDuration(5000);
                    mEmojiRain.setDropDuration(2000);
                    mEmojiRain.setDropFrequency(500);
                    mEmojiRain.startDropping();
                }
                // The presenter gets the burn flag and the footer's mention list, which is cleared
                // after sending so mentions do not carry over.
                mPresenter.handleSendTextMessage(text, mRecipients, getChattingFooter().getChattingfooterBar().isBurnMode(), mChattingFooter.getAtSomeBodyArray());
                mChattingFooter.clearSomeBody();
            } else {
                canotSendEmptyMessage();
            }
            scrollListViewToLast();
        }

        @Override
        public void OnInEditMode() {
            scrollListViewToLast();
        }

        /**
         * Plays the converted voice of the given type: a cached output file in the voice directory
         * is played at once, otherwise the SDK converts mAmrPathName and plays the result on error
         * code 200, deleting the output path on any other code.
         */
        private void changeVoiceInSDK(String type) {
            final File amrFile;
            amrFile = new File(FileAccessor.getVoicePathName().getAbsolutePath() + "/" + type + mAmrPathName);
            bianShengFilePath = amrFile.getAbsolutePath();
            if (amrFile.exists()) {
                mMediaPlayTools.playVoice(amrFile.getAbsolutePath(), false);
            } else {
                final Parameters p = getParameters(type);
                ECDevice.getECChatManager().changeVoice(p, new ECChatManager.OnChangeVoiceListener() {
                    @Override
                    public void onChangeVoice(ECError error, Parameters parameters) {
                        Log.e("voice", "onChangeVoice = " + error);
                        if (error.errorCode == 200) {
                            mMediaPlayTools.playVoice(p.outFileName, false);
                        } else {
                            amrFile.delete();
                        }
                    }
                });
            }
        }

        /**
         * Input is mAmrPathName in the voice directory and output is the type prefixed to that
         * name; each known type string sets its own pitch and tempo, while "yuansheng" and unknown
         * types keep Parameters' defaults.
         */
        private Parameters getParameters(String type) {
            Parameters p = new Parameters();
            // 设置inFileName
            p.inFileName = FileAccessor.getVoicePathName().getAbsolutePath() + "/" + mAmrPathName;
            // 设置outFileName
            p.outFileName = FileAccessor.getVoicePathName().getAbsolutePath() + "/" + type + mAmrPathName;

            // 按变声类型设置音调和语速，原声不做修改
            if ("yuansheng".equals(type)) {
            } else if ("luoli".equals(type)) {
                p.pitch = 12;
                p.tempo = 1;

            } else if ("dashu".equals(type)) {
                p.pitch = 2;
                p.tempo = 1;
            } else if ("jingsong".equals(type)) {
                p.pitch = 1;
                p.tempo = -3;
            } else if ("gaoguai".equals(type)) {
                p.pitch = 5;
                p.tempo = 1;
            } else if ("kongling".equals(type)) {
                p.pitch = 1;
                p.tempo = -1;
            }

            return p;
        }

        @Override
        public void OnEmojiDelRequest() {
        }

        @Override
        public void OnSendCustomEmojiRequest(int emojiId, String emojiPic) {
        }

        @Override
        public void OnVoiceRcdInitReuqest() {
            // Each recording gets a file named from the MD5 of the current time in milliseconds
            // plus ".amr"; without a voice directory the name is cleared and nothing starts.
            mAmrPathName = DemoUtils.md5(String.valueOf(System.currentTimeMillis())) + ".amr";
            if (FileAccessor.getVoicePathName() == null) {
                ToastUtil.showMessage("Path to file could not be created");
                mAmrPathName = null;
                return;
            } else {
                keepScreenOnState(true);
                // A second init while already recording returns here, so only one recording runs.
                if (getRecordState() == RECORD_ING) {
                    return;
                }
                setRecordState(RECORD_ING);
                // Beep and vibration, then the recording window sized to the background height
                // minus the footer height.
                readyOperation();
                IMChattingFragment.this.mChattingFooter.showVoiceRecordWindow(findViewById(R.id.chatting_bg_ll).
                        getHeight() - mChattingFooter.getHeight());
                final ECChatManager mChatManager = ECDevice.getECChatManager();
                if (mChatManager == null) {
                    return;
                }
                File amrFile = new File(FileAccessor.getVoicePathName(), mAmrPathName);

                DemoUtils.calculateVoiceTime(amrFile.getPath());
                // The SDK recording starts on the background looper, and only with the voice
                // permissions; without them a request with code 18 is made instead.
                mVoiceHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (EasyPermissionsEx.hasPermissions(getContext(), RongXinFragmentActivity.needPermissionsVoice)) {
                            try {
                                ECMessage msg = ECMessage.createECMessage(ECMessage.Type.VOICE);
                                msg.setTo(mRecipients);
                                msg.setSessionId(mRecipients);
                                final ECVoiceMessageBody msgBody = new ECVoiceMessageBody(new File(FileAccessor.getVoicePathName(), mAmrPathName), 0);
                                msg.setBody(msgBody);
                                // Kept as mPreMessage so the stop path can complete and send this
                                // same message.
                                mPreMessage = msg;
                                mPresenter.handleSendUserStateMessage(String.valueOf(IMChattingPresenter.ImUserState.RECORDE.ordinal()),mRecipients);
                                mChatManager.startVoiceRecording(msgBody, new ECChatManager.OnRecordTimeoutListener() {
                                    @Override
                                    public void onRecordingTimeOut(long time) {
                                        LogUtil.d(TAG, "onRecordingTimeOut");
                                        if (mChattingFooter != null) {
                                            mChattingFooter.recordFinish();
                                        }
                                        doProcesOperationRecordOver(false, true);
                                    }

                                    @Override
                                    public void onRecordingAmplitude(double amplitude) {
                                        // Amplitude updates draw only while the state is still
                                        // RECORD_ING, so late callbacks after a stop are ignored.
                                        if (IMChattingFragment.this.mChattingFooter != null && getRecordState() == RECORD_ING) {
                                            IMChattingFragment.this.mChattingFooter.showVoiceRecording();
                                            IMChattingFragment.this.mChattingFooter.displayAmplitude(amplitude);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                LogUtil.e(TAG, "请检查录音权限是否被禁止");
                                e.printStackTrace();
                            }
                        } else {
                            EasyPermissionsEx.requestPermissions((IMChattingFragment.this.getActivity()),
                                    "需要访问录音和存储的权限",
                                    18, RongXinFragmentActivity.needPermissionsVoice);
                        }
                    }
                });
            }
        }

        @Override
        public void OnVoiceRcdStartRequest() {
            Log.e("voice", "OnVoiceRcdStartRequest");
            mHandler.removeMessages(WHAT_ON_COMPUTATION_TIME);
            mHandler.sendEmptyMessageDelayed(WHAT_ON_COMPUTATION_TIME, 200);
        }

        @Override
        public void OnVoiceRcdCancelRequest() {
            Log.e("voice", "OnVoiceRcdCancelRequest");
            mPresenter.handleSendUserStateMessage(String.valueOf(IMChattingPresenter.ImUserState.NO.ordinal()),mRecipients);
            handleMotionEventActionUp(true, false);
        }

        @Override
        public void OnVoiceRcdStopRequest() {
            Log.e("voice", "OnVoiceRcdStopRequest");
            mPresenter.handleSendUserStateMessage(String.valueOf(IMChattingPresenter.ImUserState.NO.ordinal()),mRecipients);
            handleMotionEventActionUp(false, true);
            scrollListViewToLast();
        }

        @Override
        public void OnUpdateTextOutBoxRequest(CharSequence sequence) {

        }

        @Override
        public void release() {
            LogUtil.d(TAG, "OnChattingFooterImpl release ,mChatManager:" + mChatManager);
            handleMotionEventActionUp(true, false);
            mActivity = null;
            mPreMessage = null;
            bianShengFilePath = null;
        }

        /**
         * Turns off keep-screen-on and acts only while recording, so repeated stop or cancel
         * events do nothing.
         */
        private void handleMotionEventActionUp(boolean doCancle, boolean isSend) {
            keepScreenOnState(false);
            LogUtil.d(TAG, "handleMotionEventActionUp recordState:" + getRecordState() + " doCancle " + doCancle + ",isSend:" + isSend);
            if (getRecordState() == RECORD_ING) {
                doVoiceRecordAction(doCancle, isSend);
            }
        }

        private void doVoiceRecordAction(final boolean doCancle, final boolean isSend) {
            LogUtil.d(TAG, "doVoiceRecordAction " + doCancle + ",isSend:" + isSend + ",mChatManager:" + mChatManager + ",mVoiceHandler:" + mVoiceHandler);
            if (mChatManager != null) {
                LogUtil.d(TAG, "postRun mChattingLooper：" + mChattingLooper);
                LogUtil.d(TAG, "doVoiceRecordAction stop normal record");
                // Processing waits for onRecordingComplete so the file is finished before its
                // length is measured.
                mChatManager.stopVoiceRecording(new ECChatManager.OnStopVoiceRecordingListener() {
                    @Override
                    public void onRecordingComplete() {
                        LogUtil.d(TAG, "onRecordingComplete");
                        doProcesOperationRecordOver(doCancle, isSend);
                    }
                });
            }
        }

        protected void doProcesOperationRecordOver(boolean doCancle, boolean isSend) {
            Log.e("voice", "doProcesOperationRecordOver " + doCancle + isSend);
            // Timeout and stop can both reach this method; the first call sets RECORD_IDLE, so any
            // later call finds no recording and returns.
            if (getRecordState() == RECORD_ING) {
                boolean isToShort = true;
                File amrFile = new File(FileAccessor.getVoicePathName(), mAmrPathName);
                if (amrFile.exists()) {
                    mVoiceRecodeTime = DemoUtils.calculateVoiceTime(amrFile.getAbsolutePath());
                    // calculateVoiceTime's result is multiplied by 1000 and compared with MIX_TIME
                    // in ms: 1 gives 1000 >= 1000 and passes, while 0 marks the recording too
                    // short.
                    if (isRecordAndSend || (mVoiceRecodeTime * 1000) >= MIX_TIME) {
                        isToShort = false;
                    }
                }
                setRecordState(RECORD_IDLE);
                if (mChattingFooter != null) {
                    // A too-short recording that was not cancelled shows the too-short popup and
                    // returns without sending; otherwise the popup is dismissed.
                    if (isToShort && !doCancle) {
                        mChattingFooter.tooShortPopuWindow();
                        return;
                    } else {
                        mChattingFooter.dismissPopuWindow();
                    }
                }
                // A cancel, a missing prepared message or a stop without send all delete the file
                // and reset the length, so nothing is sent.
                if (doCancle || mPreMessage == null || !isSend) {
                    amrFile.delete();
                    mVoiceRecodeTime = 0;
                    return;
                }

                // The duration goes both into the body and into user data as {"duration": n}, and
                // the message is sent through the presenter with the current burn flag.
                if (!isRecordAndSend) {
                    ECVoiceMessageBody msgBody;
                    try {
                        msgBody = (ECVoiceMessageBody) mPreMessage.getBody();

                        msgBody.setDuration(mVoiceRecodeTime);
                        Map<String, Object> userSet = new LinkedHashMap<String, Object>();
                        userSet.put("duration", mVoiceRecodeTime);
                        IMUserData.getInstance();
                        mPreMessage.setUserData(IMUserData.create(userSet));
                        mPreMessage.setBody(msgBody);
                        mPresenter.sendFileMsg(mPreMessage, mRecipients, getChattingFooter().getChattingfooterBar().isBurnMode(), false);
                        scrollListViewToLast();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onChattingAttachClick(boolean isSelected) {
            // An empty username means no stored setting existed for this recipient, so a new row
            // is inserted with the recipient as username; otherwise the row is updated.
            RXUserSetting config = DBRXUserSettingTools.getInstance().getUserSetting(mRecipients);
            config.setBurnAutoDeleteMode(isSelected);
            if (TextUtil.isEmpty(config.getUsername())) {
                config.setUsername(mRecipients);
                DBRXUserSettingTools.getInstance().insert(config);
            } else {
                DBRXUserSettingTools.getInstance().update(config);
            }
        }

        @Override
        public void onChattingVoiceClick(boolean showVoicePanel) {

        }


        public int getRecordState() {
            synchronized (mLock) {
                return mRecordState;
            }
        }

        public void setRecordState(int state) {
            synchronized (mLock) {
                mRecordState = state;
            }
        }

        @Override
        public void onPause() {
            stopPlayVoice();
        }

        @Override
        public void onResume() {

        }
    }

    /**
     * Maps app panel buttons to their handlers and closes the bottom panel around each one.
     */
    private class OnOnChattingPanelImpl implements CCPChattingFooter2.OnChattingPanelClickListener {

        /**
         * 拍照
         */
        @Override
        public void OnTakingPictureRequest() {
            // The picture action opens the video capture screen, whose result comes back as
            // REQUEST_CODE_VIDEO.
            handleTakingPicture();
            hideBottomPanel();
        }

        /**
         * 获取本地图片
         */
        @Override
        public void OnSelectImageReuqest() {
            handleSelectImageIntent();
            hideBottomPanel();
        }

        @Override
        public void OnSelectFileRequest() {
            handleSelectFileIntent();
            hideBottomPanel();
        }

        @Override
        public void onLocation() {
            hideBottomPanel();
            handleLocation();
        }

        @Override
        public void OnSelectLocationRequest() {

        }

        @Override
        public void OnChangeBurnMode() {
            getChattingFooter().switc2BurnhMode(true);
        }

        @Override
        public boolean onPanleItemClick(int t, int i, String label) {
            // Panel item clicks go to the host activity's listener; with no listener the click is
            // not handled.
            if (mAttachListener != null) {
                return mAttachListener.onPanleItemClick(t, i, label);
            }
            return false;
        }

        @Override
        public void OnSendRichText() {
            hideBottomPanel();
            Intent intent = new Intent();
            // Started by class name with the recipient under "reciever"; the result returns as
            // REQUEST_CODE_SEND_RICH.
            intent.setClassName(getActivity(), "com.solrenor.imlib.chatting.view.IMSendRichPhotoActivity");
            intent.putExtra("reciever", mRecipients);
            startActivityForResult(intent, REQUEST_CODE_SEND_RICH);
        }

        @Override
        public void OnSendPersonCard() {

        }

        @Override
        public void OnGroupVote() {

        }

        @Override
        public void OnSelectRedPacketClick() {
        }

        private void hideBottomPanel() {
            mChattingFooter.hideBottomPanel();
        }
    }

    /**
     * Marks the current thread read; run on each onResume.
     */
    private void setChattingSessionRead() {
        DBRXConversationTools.getInstance().setChattingSessionRead(mThread);
    }

    /**
     * Plays a beep for TONE_LENGTH_MS and stops it after the same delay, then vibrates 50 ms; new
     * Handler() binds to the calling thread's looper.
     */
    protected void readyOperation() {
        computationTime = -1;
        mRecordTipsToast = null;
        playTone(ToneGenerator.TONE_PROP_BEEP, TONE_LENGTH_MS);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopTone();
            }

        }, TONE_LENGTH_MS);
        vibrate(50);
    }

    /**
     * Builds the generator once, at the music stream's current volume as a percentage of its
     * maximum; e.g. 7 of 15 gives (7 / 15) * 100 = 46.67, cast to 46. A failed creation leaves it
     * null.
     */
    private void initToneGenerator() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (mToneGenerator == null) {
            try {
                int streamType = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxValue = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = (int) ((float) streamType / maxValue * TONE_RELATIVE_VOLUME);
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
            } catch (RuntimeException e) {
                LogUtil.d("Exception caught while creating local tone generator: " + e);
                mToneGenerator = null;
            }
        }
    }

    public void stopTone() {
        if (mToneGenerator != null) {
            mToneGenerator.stopTone();
        }
    }

    /**
     * Lock used to make sure that the different threads don't access the tone generator at the same time.
     */
    private Object mToneGeneratorLock = new Object();

    /**
     * Creation and start happen under mToneGeneratorLock, the same lock onDestroy holds while
     * releasing the generator.
     */
    public void playTone(int tone, int durationMs) {
        synchronized (mToneGeneratorLock) {
            initToneGenerator();
            if (mToneGenerator == null) {
                LogUtil.d("playTone: mToneGenerator == null, tone: " + tone);
                return;
            }
            // Start the new tone (will stop any playing tone)
            mToneGenerator.startTone(tone, durationMs);
        }
    }

    /**
     * Gets the vibrator service on each call and does nothing when it is unavailable.
     */
    public synchronized void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        vibrator.vibrate(milliseconds);
    }

    /**
     * Posted with a 10 ms delay so it runs after pending list updates; count is getCount() - 1,
     * which includes the header row.
     */
    private void scrollListViewToLast() {
        if (mListView == null) {
            return;
        }
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int last = mListView.getLastVisiblePosition();
                int count = (mListView.getCount() - 1);
                LogUtil.v("RongXinChattingFooterEventImpl", "last visible/adapter=" + last + "/" + count);
                // E.g. getCount() 21 gives count 20 and puts position 19 at the top; with
                // getCount() of 1 or less, position count is selected instead.
                if (IMChattingFragment.this.mListView.getCount() <= 1) {
                    SmoothScrollToPosition.setSelection(mListView, count, true);
                } else {
                    SmoothScrollToPosition.setSelectionFromTop(mListView, (count - 1), 0, true);
                }
            }
        }, 10);
    }

    private void handleSelectImageIntent() {
        // With storage read permission the photo picker opens in select mode 1 with its camera
        // entry; without it, permission request 16 is made.
        if (EasyPermissionsEx.hasPermissions(getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
            Intent intent = new Intent(getActivity(), IMPhotoPickerActivity.class);
            intent.putExtra("select_mode", 1);
            intent.putExtra("is_show_camera", true);
            startActivityForResult(intent, REQUEST_CODE_LOAD_IMAGE);
        } else {
            EasyPermissionsEx.requestPermissions(this,
                    "需要存储的权限",
                    16, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    private void handleTakingPicture() {
        // Without the camera permission set, permission request 17 is made instead.
        if (EasyPermissionsEx.hasPermissions(getContext(), RongXinFragmentActivity.needPermissionsCamera)) {
            Intent intent2 = new Intent(getActivity(), IMSightVideoUi.class);
            startActivityForResult(intent2, REQUEST_CODE_VIDEO);
        } else {
            EasyPermissionsEx.requestPermissions(this,
                    "需要访问存储设置、相机、麦克风的权限",
                    17, RongXinFragmentActivity.needPermissionsCamera);
        }
    }

    private void handlerSmallVideo(){

    }

    private void handleSelectFileIntent() {
        // The file explorer is started by class name with request code 42; without storage
        // permission, request 16 is made.
        if (EasyPermissionsEx.hasPermissions(getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
            Intent fileExplorer = new Intent();
            fileExplorer.setClassName(getActivity(), "com.yuntongxun.plugin.im.ui.plugin.FileExplorerActivity");
            startActivityForResult(fileExplorer, 42);
        } else {
            EasyPermissionsEx.requestPermissions(this,
                    "需要存储的权限",
                    16, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    public void doResendMsgRetryTips(final ECMessage msg, final int position) {
        // The negative button only closes the dialog; the positive button calls resendMsg.
        final ECAlertDialog builder = ECAlertDialog.buildAlert(getActivity(),
                R.string.chatting_resend_content,
                ( DialogInterface.OnClickListener) null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resendMsg(msg, position);
                    }
                });
        builder.setTitle(R.string.chatting_resend_title);
        builder.show();
    }

    /**
     * Keep-screen-on is set through the list view, on while recording and off when it stops.
     */
    private void keepScreenOnState(boolean isNeedOn) {
        if (mListView != null) {
            mListView.setKeepScreenOn(isNeedOn);
        }
    }

    protected void resendMsg(ECMessage msg, int position) {
        // The message resent is the adapter's item at position, with its receiver reset to
        // mRecipients; the msg argument only has to be non-null.
        if (msg != null && position >= 0 && mChattingAdapter.getItem(position) != null) {
            ECMessage msg2 = mChattingAdapter.getItem(position);
            msg2.setTo(mRecipients);
            // A result of -1 from reSendECMessage leaves the list as it is.
            if (IMLibChattingHelper.getInstance().reSendECMessage(msg2) != -1) {
                mChattingAdapter.notifyDataSetChanged();
            }
            return;
        }
        LogUtil.d(TAG, "ignore resend msg , msg " + msg + " , position " + position);
    }

    public void showProcessDialog() {
        // A new dialog is made only when none is showing, so repeated calls do not stack dialogs.
        if (this.mPostingdialog == null || !this.mPostingdialog.isShowing()) {
            this.mPostingdialog = new ECProgressDialog(getActivity(), getString(R.string.ytx_str_downloading));
            this.mPostingdialog.show();
        }
    }

    public void dismissPostingDialog() {
        // The toast appears only when a showing dialog was actually dismissed.
        if ((this.mPostingdialog != null) && this.mPostingdialog.isShowing()) {
            this.mPostingdialog.dismiss();
            this.mPostingdialog = null;
            ToastUtil.showMessage("下载完成,再次点击即可播放");
        }
    }


    private void stopPlayVoice() {
        if (mChattingAdapter != null) {
            mChattingAdapter.palyPause();
        }
    }

    /**
     * 发送文件附件处理
     *
     * @param fileLength 文件大小
     * @param filePath   文件路径
     */
    private void handleSendFileAttachMessage(long fileLength, String filePath) {
        // Builds a file body with name, extension, local path and length, adds "fileName=<name>"
        // as user data and sends through the presenter with the burn flag; an empty path sends
        // nothing.
        if (!TextUtils.isEmpty(filePath)) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.FILE);
            msg.setTo(mRecipients);
            msg.setSessionId(mRecipients);
            final ECFileMessageBody fileBody = new ECFileMessageBody();
            fileBody.setFileName(DemoUtils.getFilename(filePath));
            fileBody.setFileExt(DemoUtils.getExtensionName(filePath));
            fileBody.setLocalUrl(filePath);
            fileBody.setLength(fileLength);
            msg.setBody(fileBody);
            msg.setUserData("fileName=" + fileBody.getFileName());
            try {
                mPresenter.sendFileMsg(msg, mRecipients, getChattingFooter().getChattingfooterBar().isBurnMode(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送视频处理
     *
     * @param fileLength
     * @param filePath
     */
    private void handleSendVideoAttachMessage(long fileLength, String filePath) {
        Log.e("video", "handleSendVideoAttachMessage");
        // Same as the file path but with a video body and no user data; exceptions are dropped.
        if (!TextUtils.isEmpty(filePath)) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.VIDEO);
            msg.setTo(mRecipients);
            msg.setSessionId(mRecipients);
            final ECVideoMessageBody fileBody = new ECVideoMessageBody();
            fileBody.setFileName(DemoUtils.getFilename(filePath));
            fileBody.setFileExt(DemoUtils.getExtensionName(filePath));
            fileBody.setLocalUrl(filePath);
            fileBody.setLength(fileLength);
            msg.setBody(fileBody);
            try {
                mPresenter.sendFileMsg(msg, mRecipients, getChattingFooter().getChattingfooterBar().isBurnMode(), false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 发送图片消息
     *
     * @param path    图片路径
     * @param content 附带的图文内容
     */
    public void handleSendImageMessage(String path, String content) {
        // Only an existing file is sent, marked HD with the same path as local and HD URL.
        if (new File(path).exists()) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.IMAGE);
            msg.setTo(mRecipients);
            msg.setSessionId(mRecipients);
            ECImageMessageBody imageBody = new ECImageMessageBody();
            imageBody.setFileName(DemoUtils.getFilename(path));
            imageBody.setFileExt(DemoUtils.getExtensionName(path));
            imageBody.setLocalUrl(path);
            imageBody.setHDImageURL(path);
            imageBody.setIsHD(true);
            msg.setBody(imageBody);
            // Clears the shared IMUserData instance before building this message's user data.
            IMUserData.getInstance().clear();
            Map<String, Object> userSet = new LinkedHashMap<String, Object>();
            if (!TextUtil.isEmpty(content)) {
                userSet.put("Rich_text", content);
            }
            BitmapFactory.Options options = DemoUtils.getBitmapOptions(path);
            userSet.put("imginfo", "outWidth://" + options.outWidth + ",outHeight://" + options.outHeight + ",THUMBNAIL://");
            msg.setUserData(IMUserData.create(userSet));
            mPresenter.sendFileMsg(msg, mRecipients, getChattingFooter().getChattingfooterBar().isBurnMode(), false);
        }
    }

    public void handleSendTxtMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
            msg.setTo(mRecipients);
            msg.setSessionId(mRecipients);
            msg.setBody(new ECTextMessageBody(text));
            // Sending goes through the presenter with the text, recipient, burn flag and a fixed
            // one-element array; the list scrolls even when the text is empty.
            mPresenter.handleSendTextMessage(text, mRecipients, getChattingFooter().getChattingfooterBar().isBurnMode(),
                    new String[]{"ss"});
        }
        scrollListViewToLast();
    }

    /**
     * 发送优惠券消息
     */
    public void handleSendTicketMessage(String couponId, String subTitle, String ticketZzId) {
        // Coupon command: user data starts from the message's current user data, gets type "101"
        // and an info map, and the body text shown in the list is the fixed placeholder; hint,
        // save and offline push are all on.
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.CMD);
        msg.setTo(mRecipients);
        msg.setSessionId(mRecipients);
        Map<String, Object> userSet = IMUserData.getInstance().setIMUserData(msg.getUserData());
        userSet.put("type", "101");
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("type", "2");
        info.put("title", "送你一张优惠券");
        info.put("ticketZzId", ticketZzId);
        info.put("subTitle", subTitle);
        info.put("couponId", couponId);
        userSet.put("info", info);
        ECCmdMessageBody cmdBody = new ECCmdMessageBody("[优惠券]");
        cmdBody.setMessage(IMUserData.create(userSet));
        cmdBody.setIsHint(true);
        cmdBody.setIsSave(true);
        cmdBody.setIsOfflinePush(true);
        msg.setBody(cmdBody);
        try {
            IMLibChattingHelper.getInstance().sendECMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送礼物消息
     */
    public void handleSendGiftMessage(String giftId, String giftName, String giftImg, String giftGiveId) {
        // Gift command with type "103" and the gift's id, name, image and giver id in its info
        // map, sent through the helper like the coupon.
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.CMD);
        msg.setTo(mRecipients);
        msg.setSessionId(mRecipients);
        Map<String, Object> userSet = IMUserData.getInstance().setIMUserData(msg.getUserData());
        userSet.put("type", "103");
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("giftId", giftId);
        info.put("giftName", giftName);
        info.put("giftImg", giftImg);
        info.put("giftGiveId", giftGiveId);
        userSet.put("info", info);
        ECCmdMessageBody cmdBody = new ECCmdMessageBody("[礼物]");
        cmdBody.setMessage(IMUserData.create(userSet));
        cmdBody.setIsHint(true);
        cmdBody.setIsSave(true);
        cmdBody.setIsOfflinePush(true);
        msg.setBody(cmdBody);
        try {
            IMLibChattingHelper.getInstance().sendECMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送红包消息
     */
    public void handleSendRedPacketMessage(String id, String title) {
        // Red packet command with type "102" in a fresh map; the id is stored both as id and as
        // giftGiveId, and the message is marked SENDING before it is handed over.
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.CMD);
        msg.setTo(mRecipients);
        msg.setSessionId(mRecipients);
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("id", id);
        info.put("title", title);
        info.put("giftGiveId", id);
        Map<String, Object> userSet = new LinkedHashMap<String, Object>();
        userSet.put("type", "102");
        userSet.put("info", info);
        ECCmdMessageBody cmdBody = new ECCmdMessageBody("[红包]");
        IMUserData.getInstance();
        cmdBody.setMessage(IMUserData.create(userSet));
        cmdBody.setIsHint(true);
        cmdBody.setIsSave(true);
        msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
        cmdBody.setIsOfflinePush(true);
        msg.setBody(cmdBody);
        try {
            IMLibChattingHelper.getInstance().sendECMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void canotSendEmptyMessage() {
        // Modal alert that cannot be closed by touching outside; confirming empties the edit text.
        final ECAlertDialog builder = ECAlertDialog.buildAlert(getActivity(), R.string.chatting_empty_message_cant_be_sent, R.string.dialog_btn_confim,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mChattingFooter.setEditTextNull();
                    }
                });
        builder.setTitle(R.string.app_tip);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * 处理选择文件路径发送文件附件消息
     *
     * @param filePath
     */
    private void handleAttachUrl(final String filePath) {
        // A missing file does nothing; an existing one is checked against 10 MB; e.g. 15,728,640
        // bytes gives 15.0 and is refused, while exactly 10,485,760 bytes gives 10.0 and is
        // allowed because the test is strictly greater.
        File file = new File(filePath);
        if (file.exists()) {
            final long fileLength = file.length();
            float attachSize = (fileLength * 1.0f) / (1024 * 1024); //B/(1024) KB/(1024) MB
            if (attachSize > 10) {
                ToastUtil.showMessage("文件大小超过限制，最大不能超过10M");
                return;
            }
            // Sending waits for the user to confirm a dialog that shows the formatted file size.
            final ECAlertDialog alertDialog = ECAlertDialog.buildAlert(getActivity(), getString
                            (R.string.plugin_upload_attach_size_tip,
                                    FileUtils.formatFileLength(fileLength)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handleSendFileAttachMessage(fileLength, filePath);
                        }
                    });
            alertDialog.setTitle(R.string.app_tip);
            alertDialog.show();
        }
    }

    private void handleLocation() {
        // Without the location permission set, permission request 19 is made instead.
        if (EasyPermissionsEx.hasPermissions(getContext(), RongXinFragmentActivity.needPermissionsLocations)) {
            Intent mapIntent = new Intent();
            mapIntent.setClassName(getActivity(), "com.yuntongxun.plugin.im.ui.location.RongXinProxyUI");
            startActivityForResult(mapIntent, REQUEST_CODE_TAKE_LOCATION);
        } else {
            EasyPermissionsEx.requestPermissions(this,
                    "需要定位的权限",
                    19, RongXinFragmentActivity.needPermissionsLocations);
        }
    }

    private OnRefreshAdapterDataListener mOnRefreshAdapterDataListener = new OnRefreshAdapterDataListener() {
        // Loads older messages when the user pulls down at the top.
        @Override
        public void refreshData() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The value returned by increaseCount is used as a list position; adding one skips the
            // header, and the offset of header plus top view height keeps the previously top row
            // where it was.
            long topMsgBodyId = mChattingAdapter.increaseCount();
            mChattingAdapter.checkTimeShower();
            mChattingAdapter.notifyChange();
            LogUtil.d(TAG, "onRefreshing history msg count " + (mChattingAdapter.getCount()-topMsgBodyId));
            mListView.setSelectionFromTop((int) (topMsgBodyId + 1), mListViewHeadView.getHeight() + mECPullDownView.getTopViewHeight());
        }
    };

    private OnListViewBottomListener mOnListViewBottomListener = new OnListViewBottomListener() {
        // True when the last child's bottom fits inside the list and the last visible position is
        // the adapter's last one.
        @Override
        public boolean getIsListViewToBottom() {
            View view = mListView.getChildAt(mListView.getChildCount() - 1);
            return view != null && view.getBottom() <= mListView.getHeight()
                    && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
        }
    };

    private OnListViewTopListener mOnListViewTopListener = new OnListViewTopListener() {

        @Override
        public boolean getIsListViewToTop() {
            // True when the child the code picks has its top edge at 0.
            View view = mListView.getChildAt(mListView.getFirstVisiblePosition());
            return view != null && view.getTop() == 0;
        }
    };

    /**
     * A setting starting with "#" is parsed as a color, one starting with "/" is decoded as an
     * image file; any other value, a null one or an undecodable file leaves the background
     * unchanged.
     */
    private void setBackGround(View root) {
        RXUserSetting setting = DBRXUserSettingTools.getInstance().getUserSetting(mRecipients);
        if (setting != null) {
            String pic = setting.getBackground();
            if (pic == null) {
                return;
            }
            if (pic.startsWith("#")) {
                root.setBackgroundColor(Color.parseColor(pic));
            } else if (pic.startsWith("/")) {
                Bitmap b = BitmapFactory.decodeFile(pic);
                if (b != null) {
                    // setBackground exists from API 16, so older versions use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        root.setBackground(new BitmapDrawable(getResources(), b));
                    } else {
                        root.setBackgroundDrawable(new BitmapDrawable(getResources(), b));
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onPrepareStop();
    }

    /**
     * Under a class-wide lock, blank input deletes any stored draft; otherwise the draft is reused
     * or created with id "darft_" plus the current time, given direction DRAFT, status SUCCESS and
     * the text, then inserted, and initChattingFooter reads it back next time.
     */
    private void onPrepareStop() {
        LogUtil.d(TAG, "onPrepareStop ");
        synchronized (IMChattingFragment.class) {
            ECMessage mDrafMessage = DBECMessageTools.getInstance().getDrafMessage(mRecipients);
            String lastText = mChattingFooter.getEditText();
            if (TextUtils.isEmpty(lastText.trim())) {
                if (mDrafMessage != null) {
                    LogUtil.d(TAG, "del mDrafMessage " + mDrafMessage.getMsgId());
                    DBECMessageTools.getInstance().delMessage(mDrafMessage.getMsgId());
                }
                return;
            }

            if (mDrafMessage == null) {
                mDrafMessage = ECMessage.createECMessage(ECMessage.Type.TXT);
                mDrafMessage.setMsgId("darft_" + System.currentTimeMillis());
            }
            mDrafMessage.setTo(mRecipients);
            mDrafMessage.setSessionId(mRecipients);
            mDrafMessage.setDirection(ECMessage.Direction.DRAFT);
            mDrafMessage.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
            mDrafMessage.setBody(new ECTextMessageBody(lastText));
            DBECMessageTools.getInstance().insert(mDrafMessage, true);
            LogUtil.d(TAG, "mDrafMessage " + mDrafMessage.getMsgId());
            return;
        }
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG, "onResume mSensorManager:" + mSensorManager + ",mSensor:" + mSensor);
        if (mSensorManager != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        super.onResume();
        //添加会话背景
        setBackGround(mListView);

        mChattingFooter.switchChattingPanel(SmileyPanel.APP_PANEL_NAME_DEFAULT);
        mChattingFooter.initSmileyPanel();
        setChattingSessionRead();
        mChattingAdapter.onResume();

        try {
            ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_AT, "", true);
        } catch (InvalidClassException e) {
        }
        setChattingContactId(mRecipients);
        IMNotificationMgr.forceCancelNotification();
        initPanelView();
        mChattingFooter.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "onPause mSensorManager:" + mSensorManager + ",mSensor:" + mSensor);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this, mSensor);
            mSensorManager.unregisterListener(this);
        }
        wakeLockSwitch(true);
        super.onPause();

        mPresenter.handleSendUserStateMessage(String.valueOf(IMChattingPresenter.ImUserState.NO.ordinal()),mRecipients);

        stopPlayVoice();
        setChattingContactId("");
    }

    @Override
    public void onError(ECError error) {

    }

}
