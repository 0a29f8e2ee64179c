/*
 * Abstract base fragment that hands layout, title bar, soft keyboard and lifecycle work to an
 * IMCCPFragmentImpl helper, and links a presenter to the fragment as its view. The calls run in a
 * fixed order: onAttach stores the host as OnIMGetViewListener if it implements it, onCreate
 * builds the helper's layout with a title layout id that may come from that listener, and
 * onCreateView returns that layout and lets the listener fill in the top bar. Subclasses can
 * listen for broadcasts through registerReceiver and handleReceiver, and onDetach unregisters the
 * receiver. finish() either closes the host activity or pops the back stack, depending on
 * isFinish.
 */
package com.solrenor.imlib.chatting.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.interfaces.OnIMGetViewListener;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.view.SwipeBackLayout;
import com.yuntongxun.plugin.common.presentercore.IBase;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;

public abstract class IMCCPFragment<V,T extends BasePresenter<V>>  extends Fragment implements IBase<V,T> {
	private static final String TAG = "RongXin.IMCCPFragment";

	/**
	 * Chooses what finish() does: true closes the whole host activity, false pops only the
	 * fragment back stack.
	 */
	private boolean isFinish = false;
	/**
	 * Built at construction, before any lifecycle call, so its views exist only after init() runs
	 * in onCreate.
	 */
	private IMCCPActivityBase mBaseActivity = new IMCCPFragmentImpl(this);

	protected OnIMGetViewListener mOnGetCustomTopBarListener;

	protected T mPresenter;

	private class InternalReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Intents that are null or have no action are dropped, so subclasses always get an
			// intent with an action.
			if (intent != null && intent.getAction() != null) {
				handleReceiver(context, intent);
			}
		}
	}
	/**
	 * Hook for broadcasts that reach the receiver set up by registerReceiver; the default does
	 * nothing.
	 */
	protected void handleReceiver(Context context, Intent intent) {

	}
	
	private InternalReceiver internalReceiver;
	public abstract int getLayoutId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtil.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		// Must run before onCreateView, which returns the helper's mBaseLayoutView, and after
		// onAttach, since getTitleLayoutId reads the listener set there.
		mBaseActivity.init(getActivity(), getTitleLayoutId());

		onFragmentInit();
		mPresenter = getPresenter();
		if(mPresenter!=null) {
			// Unchecked cast: a subclass must itself implement V, or the presenter gets an object
			// of the wrong type.
			mPresenter.attach((V)this);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		LogUtil.d(TAG, "onCreateView");
		
		ViewGroup view = (ViewGroup) mBaseActivity.mBaseLayoutView;
		
		if (mOnGetCustomTopBarListener != null) {
			mOnGetCustomTopBarListener.initCustomTopBar(this);
		}


		return view;
	}

	public void onBaseContentViewAttach(View view) {
		
	}
	
	@Override
	public void onDetach() {
		LogUtil.d(TAG, "onDetach");
		super.onDetach();
		try {
			// Any exception is swallowed, which covers the case where registerReceiver was never
			// called and internalReceiver is still null.
			getActivity().unregisterReceiver(internalReceiver);
		} catch (Exception e) {
		}
		if(mOnGetCustomTopBarListener!=null) {
			mOnGetCustomTopBarListener=null;
		}
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mBaseActivity.onDestroy();
		if(mPresenter!=null){
			mPresenter.detachView();
			mPresenter = null;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The helper gets the key first; if it does not consume it, a back key press (ACTION_DOWN)
		// calls finish(), and any other key returns false.
		if (mBaseActivity.onKeyDown(keyCode, event)) {
			return true;
		}else if(event.getKeyCode() == KeyEvent.KEYCODE_BACK&&event.getAction()== KeyEvent.ACTION_DOWN){
			finish();
			return true;
		}else{
			return false;
		}
	}



	protected final void registerReceiver(String[] actions) {
		if (actions != null) {
			IntentFilter filter = new IntentFilter();
			for (String action : actions) {
				filter.addAction(action);
			}
			// One receiver is reused, so each call registers that same receiver again with a new
			// filter built from the given actions.
			if (internalReceiver == null) {
				internalReceiver = new InternalReceiver();
			}
			
			// From API 33 the receiver is registered as not exported, so broadcasts from other
			// apps do not reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getActivity().registerReceiver(internalReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				getActivity().registerReceiver(internalReceiver, filter);
			}
		}
	}
	/**
	 * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that builds the fragment.
	 */
	final android.os.Handler mSupperHandler = new android.os.Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
		}
	};
	public Handler getSupperHandler() {
		return mSupperHandler;
	}
	public boolean isFinish() {
		return isFinish;
	}
	public void setIsFinish(boolean isfinish) {
		this.isFinish=isfinish;
	}
	public void finish(){
		if (getActivity() != null) {
			if(isFinish){
				getActivity().finish();
			}else{
					getActivity().getSupportFragmentManager().popBackStack();
			}
		}
	}

	@Override
	public void onResume() {
		long before = System.currentTimeMillis();
		super.onResume();
		mBaseActivity.onResume();
		long after = System.currentTimeMillis();
		// Logs how many milliseconds the helper's resume took.
		LogUtil.d(TAG, "KEVIN MMActivity onPause:" + (after - before));
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onPause() {
		long before = System.currentTimeMillis();
		super.onPause();
		mBaseActivity.onPause();
		long after = System.currentTimeMillis();
		LogUtil.d(TAG, "KEVIN MMActivity onPause:" + (after - before));
		
	}
	public final View findViewById(int id) {
		 // Works only once the view exists; before onCreateView, or after the view is destroyed,
		 // getView() returns null.
		 return getView().findViewById(id);
	}

	public int getTitleLayoutId() {
		// A positive id from the host listener replaces the default title layout; 0 or less, as
		// IMChattingActivity returns, selects title_view_base.
		if(mOnGetCustomTopBarListener!=null&&mOnGetCustomTopBarListener.getTitleLayoutId(this)>0) {
			return mOnGetCustomTopBarListener.getTitleLayoutId(this);
		}else {
			return R.layout.title_view_base;
		}
	}
	public void onFragmentInit() {
		// If the helper's translucent layer view exists and is visible, it is hidden.
		if(mBaseActivity!=null&&mBaseActivity.mTransLayerView!=null&&mBaseActivity.mTransLayerView.getVisibility() == View.VISIBLE) {
			mBaseActivity.mTransLayerView.setVisibility(View.GONE);
		}
	}
	
	public View getTopBarView() {
		return mBaseActivity.getTopBarView();
	}
	public View getContentView() {
		return mBaseActivity.getContentView();
	}
	
	public void setActionBarTitle(int resid) {
		mBaseActivity.setActionBarTitle(getString(resid));
	}

	public void setActionBarTitle(CharSequence text) {
		mBaseActivity.setActionBarTitle(text);
	}
	
	public final CharSequence getActionBarTitle() {
		return mBaseActivity.getActionBarTitle();
	}
	public void toggleSoftInput() {
		mBaseActivity.toggleSoftInput();
	}
	public void displaySoftKeyboard(){
		mBaseActivity.displaySoftKeyboard();
	}
	public void hideSoftKeyboard() {
		mBaseActivity.hideSoftKeyboard();
	}
	public SwipeBackLayout mSwipeBackLayout;
	@Override
	public void onAttach(Context context) {
		LogUtil.d(TAG, "onAttach");
		super.onAttach(context);
		// The custom top bar listener is set only when the host activity implements
		// OnIMGetViewListener.
		if(context instanceof OnIMGetViewListener) {
			this.mOnGetCustomTopBarListener = (OnIMGetViewListener) context;
		}
	}
}
