/*
 * Builds a shared screen frame for a FragmentActivity and manages it. init inflates a base layout,
 * may add a top bar from the first layout id and the content view from getLayoutId or
 * getContentLayoutView, then passes the finished base view to onBaseContentViewAttach. It also
 * picks an audio stream from a headset preference and steps that stream's volume on volume-key
 * presses. Dialogs registered through addDialog are dismissed in onDestroy. The activity and audio
 * manager are set only in init, so methods that use them depend on init having run first.
 */
package com.solrenor.imlib.chatting.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.ui.AudioManagerTools;
import com.yuntongxun.plugin.common.ui.ViewInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * <a>{@link FragmentActivity} </a> 封装
 */
public abstract class IMCCPActivityBase implements ViewInterface {

    private ImageView imageView;
    /**
     * Root inflated from ytx_ccp_activity in init; getContentView returns this, while
     * getActivityLayoutView returns mContentView.
     */
    public View mBaseLayoutView;
    private FrameLayout mContentFrameLayout;
    private LayoutInflater mLayoutInflater;
    private FragmentActivity mActionBarActivity;
    /**
     * Null unless init received a positive first layout id; every title and visibility method
     * checks for null and then does nothing.
     */
    private View mTopBarView;
    /**
     * Shown only when the SETTINGS_OTHER_APP preference is true, otherwise GONE.
     */
    protected View mTransLayerView;

    protected View mContentView;
    public CharSequence mTitleText;
    private AudioManager mAudioManager;

    /**
     * Created on the first addDialog; null before that and again after releaseDialogList.
     */
    private List<Dialog> mAppDialogCache;

    /**
     * Maximum volume of streamType, read once in init; onKeyDown compares against it and derives
     * its step from it.
     */
    private int mMusicMaxVolume;

    public View getActivityLayoutView() {
        return mContentView;
    }

    public View getContentView() {
        return mBaseLayoutView;
    }

    /**
     * Null dialogs are ignored. A dialog added twice is listed twice, but release dismisses it
     * only while it is showing.
     */
    public void addDialog(Dialog dialog) {
        if (dialog != null) {
            if (mAppDialogCache == null) {
                mAppDialogCache = new ArrayList<Dialog>();
            }
            mAppDialogCache.add(dialog);
        }
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, hides the bar with GONE.
     */
    public void setActionBarVisiable(int visiable) {

        if (mTopBarView != null) {
            if (visiable == View.VISIBLE) {
                showTitleView();
            } else {
                hideTitleView();
            }
        }

    }

    public FragmentActivity getFragmentActivity() {
        return mActionBarActivity;
    }

    /**
     * 设置ActionBar 标题
     *
     * @param title
     */
    public final void setActionBarTitle(CharSequence title) {
        // Without a top bar the title is neither stored nor used for the content description.
        if (mTopBarView != null) {
            mTitleText = title;
            // Only an IMTopBar gets the text; other top bar views still update mTitleText and the
            // content description.
            if(mTopBarView instanceof IMTopBar) {
                ((IMTopBar) mTopBarView).setTitle(title != null ? title.toString() : "");
            }
            setActionContentDescription(title);
        }
    }

    public final void setActionContentDescription(CharSequence title) {

        // A null or empty title leaves the decor view's description unchanged. Otherwise the
        // common_enter_activity string is prefixed to the title. This needs init to have set
        // mActionBarActivity.
        if (!TextUtils.isEmpty(title)) {
            title = mActionBarActivity.getString(R.string.common_enter_activity) + title;
            mActionBarActivity.getWindow().getDecorView().setContentDescription(title);
        }
    }

    public final CharSequence getActionBarTitle() {
        return mTitleText;
    }

    /**
     * STREAM_VOICE_CALL when the headset preference is on, else STREAM_MUSIC; all volume methods
     * use it.
     */
    int streamType;

    /**
     * Only the first element of layoutId is read, as the top bar layout, and only when it is
     * greater than zero.
     */
    public void init(FragmentActivity activity, int... layoutId) {

        streamType = ECPreferences.getSharedPreferences().
                getBoolean(ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(),
                        (Boolean) ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getDefaultValue())
                ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
        this.mActionBarActivity = activity;
        // onInit runs after the activity is stored but before audio and layout setup, so no views
        // exist yet when it runs.
        onInit();
        mAudioManager = AudioManagerTools.getInstance().getAudioManager();
        mMusicMaxVolume = mAudioManager.getStreamMaxVolume(streamType);// 获取最大音量等级
        // A value of -1 means no content view is added.
        int viewLayoutId = getLayoutId();
        mLayoutInflater = LayoutInflater.from(mActionBarActivity);
        mBaseLayoutView = mLayoutInflater.inflate(R.layout.ytx_ccp_activity, null);

        mTransLayerView = mBaseLayoutView.findViewById(R.id.ccp_trans_layer);

        LinearLayout rootLayout = (LinearLayout) mBaseLayoutView.findViewById(R.id.ccp_root_view);
        mContentFrameLayout = (FrameLayout) mBaseLayoutView.findViewById(R.id.ccp_content_fl);

        Boolean openOtherApp = ECPreferences.getSharedPreferences()
                .getBoolean(ECPreferenceSettings.SETTINGS_OTHER_APP.getId(),
                        (Boolean) ECPreferenceSettings.SETTINGS_OTHER_APP.getDefaultValue());
        mTransLayerView.setVisibility(openOtherApp ? View.VISIBLE : View.GONE);
        mTransLayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMessage("点击了返回上一个应用");
            }
        });

        // The top bar is added to rootLayout before the content, so it comes first among the
        // LinearLayout's children.
        if (layoutId != null && layoutId.length != 0) {
            int resId = layoutId[0];
            if (resId > 0) {
                mTopBarView = mLayoutInflater.inflate(resId, null);
                rootLayout.addView(mTopBarView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
        if (viewLayoutId != -1) {
            // A subclass may supply a ready view; only when it returns null is getLayoutId
            // inflated.
            mContentView = getContentLayoutView();
            if (mContentView == null) {
                mContentView = mLayoutInflater.inflate(getLayoutId(), null);
            }
            // A view that still has a parent would make addView throw IllegalStateException, so it
            // is detached first.
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            rootLayout.addView(mContentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        // Called last, so the hook sees the fully assembled layout.
        onBaseContentViewAttach(mBaseLayoutView);
    }

    public final void hideTitleView() {
        LogUtil.d(LogUtil.getLogUtilsTag(IMCCPActivityBase.class),
                "hideTitleView hasTitle :" + (mTopBarView != null));
        if (mTopBarView != null) {
            mTopBarView.setVisibility(View.GONE);
        }

    }

    public final void showTitleView() {
        LogUtil.d(LogUtil.getLogUtilsTag(IMCCPActivityBase.class),
                "showTitleView hasTitle :" + (mTopBarView != null));

        if (mTopBarView != null) {
            mTopBarView.setVisibility(View.VISIBLE);
        }

    }

    public final boolean isTitleShowing() {
        LogUtil.d(LogUtil.getLogUtilsTag(IMCCPActivityBase.class),
                "isTitleShowing hasTitle :" + (mTopBarView != null));

        // True only when a bar exists and is VISIBLE; GONE or INVISIBLE give false.
        return mTopBarView != null && mTopBarView.getVisibility() == View.VISIBLE;
    }

    public final int getActionBarHeight() {

        if (mTopBarView == null) {
            return 0;
        }
        // getHeight returns 0 until the bar has been laid out.
        return mTopBarView.getHeight();
    }

    /**
     * Dismisses only showing dialogs, then drops the list so a later addDialog starts a new one.
     */
    private void releaseDialogList() {
        if (mAppDialogCache != null) {
            for (Dialog diaItem : mAppDialogCache) {
                if (diaItem != null && diaItem.isShowing()) {
                    diaItem.dismiss();
                }
            }

            mAppDialogCache.clear();
            mAppDialogCache = null;
        }
    }

    public void hideSoftKeyboard(View v) {
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) mActionBarActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                IBinder binder = v.getWindowToken();
                if (null != binder) {
                    imm.hideSoftInputFromWindow(binder, 0);
                }
            }
        }
    }

    /**
     * Toggles the keyboard with toggleSoftInput rather than forcing it shown, so an open keyboard
     * gets closed. Without a focused, attached view it does nothing.
     */
    public void displaySoftKeyboard() {

        final Activity activity = mActionBarActivity;
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = activity.getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The input manager comes from the SDKCoreHelper context, but the window token comes from the
     * activity's focused view. Before init this returns early with a toast.
     */
    public void hideSoftKeyboard() {
        /**
         * 隐藏键盘
         */
        InputMethodManager imm = (InputMethodManager) SDKCoreHelper.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        if(mActionBarActivity == null) {
            ToastUtil.showMessage("mActionBarActivity null");
            return;
        }

        final Activity context =  mActionBarActivity;
        View view = context.getCurrentFocus();
        if (view != null) {
            if (view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
            }
        }
    }

    public void toggleSoftInput() {
        final Activity activity = mActionBarActivity;
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = activity.getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Queried live, unlike mMusicMaxVolume, which is cached at init.
     */
    public int getStreamMaxVolume() {
        return mAudioManager.getStreamMaxVolume(streamType);
    }

    public int getStreamVolume() {
        return mAudioManager.getStreamVolume(streamType);
    }

    public View getTopBarView() {
        return mTopBarView;
    }

    public final void invalidateActionMenu() {
        mActionBarActivity.supportInvalidateOptionsMenu();
    }

    /**
     * Each press raises the volume by max/7, at least 1. For example, max 15 gives step 2, so vol
     * 10 becomes 12; max 5 gives 5/7 = 0, raised to 1. At or above max the key is consumed with no
     * change. After onDestroy mAudioManager is null, so the method returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            if (mAudioManager != null) {
                int vol = mAudioManager.getStreamVolume(streamType);
                if(vol >= mMusicMaxVolume) {
                    LogUtil.d(LogUtil.getLogUtilsTag(IMCCPActivityBase.class), "has set the max volume");
                    return true;
                }

                int addVolume = mMusicMaxVolume/7;
                if(addVolume == 0) {
                    addVolume = 1;
                }
                mAudioManager.setStreamVolume(streamType,
                        (vol + addVolume), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
        }
        // Uses the same step as volume up. For example, max 15 and vol 6 gives 4.
        if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (mAudioManager != null) {
                int vol = mAudioManager.getStreamVolume(streamType);
                int reduceVolume = mMusicMaxVolume/7;
                if(reduceVolume == 0) {
                    reduceVolume = 1;
                }
                mAudioManager.setStreamVolume(streamType,
                        vol - reduceVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so the menu key is never consumed here.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            event.getAction();
        }
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }


    /**
     * Nulling mAudioManager makes onKeyDown fall through to false. Nulling mTopBarView turns the
     * title methods into no-ops.
     */
    public void onDestroy() {
        releaseDialogList();
        mAudioManager = null;
        mTopBarView = null;
    }
}
