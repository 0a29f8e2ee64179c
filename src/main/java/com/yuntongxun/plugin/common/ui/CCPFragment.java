/*
 * A support-library fragment base that hands its shared chrome (title bar, content container, soft
 * keyboard, transparent layer) to a CCPActivityBase helper built from this fragment, and binds the
 * presenter from getPresenter to itself. onAttach captures the host as an OnGetViewListener when
 * it implements one. onCreate then initialises the helper with the title layout id that host may
 * supply, and onCreateView returns the helper's base layout. Broadcasts registered through
 * registerReceiver pass through one inner receiver to handleReceiver until onDetach unregisters
 * it. finish either closes the host activity or pops the back stack, depending on the isFinish
 * flag.
 */
package com.yuntongxun.plugin.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.view.SwipeBackLayout;
import com.yuntongxun.plugin.common.presentercore.IBase;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;

public abstract class CCPFragment<V, T extends BasePresenter<V>> extends Fragment implements IBase<V, T>{

    /**
     * When true, finish ends the host activity; when false, it pops the fragment back stack. The
     * default is false.
     */
    private boolean isFinish = false;

    private static final String TAG = "RongXin.CCPFragment";

    /**
     * Created on the first registerReceiver call and reused by every later registration; it stays
     * null until then.
     */
    private InternalReceiver internalReceiver;

    protected T mPresenter;

    public SwipeBackLayout mSwipeBackLayout;

    /**
     * Created at field initialisation with this fragment; the delegating methods below reach its
     * layout, title and keyboard support through it.
     */
    private CCPActivityBase mBaseActivity = new CCPFragmentImpl(this);

    protected OnGetViewListener mOnGetCustomTopBarListener;

    /**
     * Bound to the looper of the thread that constructs the fragment; dispatchMessage only
     * forwards to the default dispatch.
     */
    final Handler mSupperHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    /**
     * attach fragment 生命周期回调（这个方法伴随着Fragment的依附过程，只能执行一次）
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        LogUtil.d(TAG, "onAttach");
        super.onAttach(context);
        // Only a host implementing OnGetViewListener can supply a custom top bar; otherwise the
        // field stays null and the defaults apply.
        if(context instanceof OnGetViewListener) {
            mOnGetCustomTopBarListener = (OnGetViewListener) context;
        }

    }

    /**
     * Creates a view for the fragment 创建一个Fragment的视图
     * @param inflater
     * @param container  LinearLayout,RelativeLayout,FrameLayout,TableLayout,AbsoluteLayout等
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG,"onCreateView");
        // The view comes from the helper's base layout, which exists only once onCreate has run
        // the helper's init; inflater and container are not used.
        final View contentView = (ViewGroup) this.mBaseActivity.mBaseLayoutView;
        if(mOnGetCustomTopBarListener != null) {
            mOnGetCustomTopBarListener.initCustomTopBar(this);
        }
        return contentView;
    }

    public void onBaseContentViewAttach(View view) {
    }

    /**
     * Fragment 生命周期回调，初始化公共UI、子界面及 Presenter
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreate");
        // Order matters: the helper is initialised first (getTitleLayoutId relies on the listener
        // set in onAttach), then onFragmentInit inspects the helper's layer view, and only then is
        // the presenter attached.
        super.onCreate(savedInstanceState);

        // 公共UI 初始化
        mBaseActivity.init(this.getActivity(), getTitleLayoutId());

        // 各子界面的私有初始化
        this.onFragmentInit();

        // Presenter attach view
        mPresenter = getPresenter();
        // getPresenter may return null; then nothing is attached and onDestroy skips the detach.
        if(mPresenter != null) {
            mPresenter.attach(this);
        }
    }

    /**
     * 确保所有 Fragment 在 Activity 中可视状态的改变时，再次回调的方法就是onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDetach() {
        LogUtil.d(TAG,"onDetach");
        super.onDetach();

        // Any exception from unregistering, for example for a receiver that was never registered,
        // is ignored so that detaching still completes.
        try {
            getActivity().unregisterReceiver(internalReceiver);
        } catch (Exception e) {

        }

        // Drops the host reference so the fragment no longer holds the detached activity.
        if(mOnGetCustomTopBarListener != null) {
            mOnGetCustomTopBarListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is torn down first; the presenter is then detached and dropped so it no
        // longer references this view.
        mBaseActivity.onDestroy();

        // Presenter detach view
        if(mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    /**
     * This is not a framework callback, so the host must forward key events. The helper handles
     * the key first; if it declines, a back key-down runs finish, and any other key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(mBaseActivity.onKeyDown(keyCode, event)) {
            return true;
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }

        return false;
    }

    protected void handleReceiver(Context context, Intent intent) {}

    /**
     * A null array registers nothing. Each call registers the single shared receiver with a new
     * filter of the given actions, and it needs an attached activity.
     */
    protected final void registerReceiver(String[] actionFilters){
        if (actionFilters == null)
            return;

        final IntentFilter filter = new IntentFilter();
        for (String filterItem : actionFilters) {
            filter.addAction(filterItem);
        }

        if(this.internalReceiver == null) {
            this.internalReceiver = new InternalReceiver();
        }
        this.getActivity().registerReceiver(this.internalReceiver, filter);
    }

    public Handler getSupperHandler() {
        return mSupperHandler;
    }

    /**
     * 用来设置当前 Fragment 是 finish 当前 Activity 还是 popback 栈操作，如果该属性为 true
     * 那么 finish 将 finish Activity，否则就仅仅在此 Activity 中进行栈处理
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * Returns quietly when the fragment is detached and has no activity.
     */
    public void finish() {
        if(this.getActivity() == null) {
            return;
        }

        if(isFinish) {
            this.getActivity().finish();
        } else {
            this.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     */
    @Override
    public void onResume() {
        // Logs, in milliseconds, the time taken by the superclass and helper resume.
        final long s = System.currentTimeMillis();
        super.onResume();
        mBaseActivity.onResume();

        LogUtil.d(TAG, "ROBIN MMActivity onPause:" + (System.currentTimeMillis() - s));
    }

    @Override
    public void onPause() {
        final long s = System.currentTimeMillis();
        super.onPause();
        mBaseActivity.onPause();
        LogUtil.d(TAG, "ROBIN MMActivity onPause:" + (System.currentTimeMillis() - s) );
    }

    /**
     * Searches inside the fragment's root view, which is only available after onCreateView has
     * returned it.
     */
    public final View findViewById(int id) {
        return this.getView().findViewById(id);
    }

    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action never reach handleReceiver.
            if(intent == null || intent.getAction() == null) {
                return;
            }
            CCPFragment.this.handleReceiver(context, intent);
        }
    }

    /**
     * A positive id from the host's listener wins. Zero, a negative id or no listener falls back
     * to the default title layout.
     */
    public int getTitleLayoutId() {
        if(mOnGetCustomTopBarListener != null) {
            if(mOnGetCustomTopBarListener.getTitleLayoutId(this) > 0)
                return mOnGetCustomTopBarListener.getTitleLayoutId(this);
        }
        return R.layout.ytx_ec_title_view_base;
    }

    /**
     * Hides the helper's transparent layer view if it is showing; an override that does not call
     * super leaves it as it was.
     */
    public void onFragmentInit() {
        if(mBaseActivity != null) {
            if(mBaseActivity.mTransLayerView != null) {
                if(mBaseActivity.mTransLayerView.getVisibility() == View.VISIBLE) {
                    mBaseActivity.mTransLayerView.setVisibility(View.GONE);
                }
            }
        }
    }

    public View getTopBarView() {
        return mBaseActivity.getTopBarView();
    }

    /**
     * 子类获取自己的UI容器
     *
     * @return
     */
    public View getContentView() {
        return mBaseActivity.getContentView();
    }


    /**
     * 主要用户布局文件的布局
     * 如果有专门的标题展示组件 则使用这个配置 则会自动出现 否则忽略这个配置
     */
    public abstract int getLayoutId();

    // 统一设置标题
    public void setActionBarTitle(int resId) {
        // Resolves the string resource first, so the fragment must be attached when this is
        // called.
        mBaseActivity.setActionBarTitle(getString(resId));
    }

    // 统一设置标题
    public void setActionBarTitle(CharSequence title) {
        mBaseActivity.setActionBarTitle(title);
    }

    // 获取标题内容
    public final CharSequence getActionBarTitle() {

        return mBaseActivity.getActionBarTitle();
    }

    /**
     * 获取虚拟键盘状态
     */
    public void toggleSoftInput() {
        mBaseActivity.toggleSoftInput();
    }

    /**
     * 强制显示键盘
     */
    public void displaySoftKeyboard() {
        mBaseActivity.displaySoftKeyboard();
    }

    /**
     * 强制隐藏键盘
     */
    public void hideSoftKeyboard() {
        mBaseActivity.hideSoftKeyboard();
    }

}
