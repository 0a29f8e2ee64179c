/*
 * Provides a base fragment that subclasses complete with a layout id and an init step, and that
 * carries shared screen plumbing: a cached, reused root view with ButterKnife bindings, title-bar
 * helpers, a ThrowLayout for loading, empty and error states, notice dialogs, list popups that dim
 * the window, toasts, keyboard helpers and a runtime permission flow built on AndPermission and
 * SharedPreferences. Order matters: onCreate caches the activity and input manager, onCreateView
 * inflates the layout once and finds the ThrowLayout, and onActivityCreated hands control to the
 * subclass through init. The title-bar and state helpers read mRootView, so they depend on
 * onCreateView having run. One dialog field and one popup field are shared, so each new dialog or
 * popup replaces the visible one.
 */
package com.jalsarex.rootlibs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.bean.CommListPopBean;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.RoolibUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommListPopupWindow;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.jalsarex.rootlibs.widget.immersion.StatusBarUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the IBaseView callbacks (progress, error layouts, dialogs, finishing) so any subclass
 * screen can be driven the same way; a subclass only has to supply attachLayoutRes and init.
 */
public abstract class RootFragment extends Fragment implements IBaseView {
    /**
     * Host activity, captured in onCreate; the toast, dialog, popup and window helpers use it, so
     * they need onCreate to have run.
     */
    protected Activity activity;
    public LayoutInflater mInflater;
    protected InputMethodManager inputMethodManager;
    /**
     * The single notice dialog shared by dialogShowMessage and dialogShowRemind; each call
     * dismisses a showing one before creating the next, and onRequestPermissionsResult dismisses
     * it too.
     */
    CommonNoticeDialog dialog;
    /**
     * Only one list popup is tracked; both show methods and hidePopListView dismiss it and drop
     * the reference.
     */
    private CommListPopupWindow mPopupWindow;
    /**
     * Stays null when the layout has no throw_layout view and no subclass assigned one; in that
     * case setThrowLayout only reports the problem through a debug toast.
     */
    @Nullable
    protected ThrowLayout throwLayout;
    /**
     * Filled by onRequestPermissionsResult, which appends each granted permission name here.
     */
    List<String> passedPermissions = new ArrayList<>();
    /**
     * Looked up by request code in onRequestPermissionsResult; a code with no entry gets no
     * callback.
     */
    private Map<Integer, RequestPermissionListener> permissionListeners = new HashMap<>();
    List<String> unPassedPermissions = new ArrayList<>();
    /**
     * Kept across onCreateView calls, so the layout is inflated and bound only once per fragment
     * instance.
     */
    protected View mRootView;

    /**
     * Layout resource that onCreateView inflates the first time it runs.
     */
    protected abstract int attachLayoutRes();

    /**
     * Subclass setup hook, called from onActivityCreated after the view and its bindings exist.
     */
    protected abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null once the fragment is attached, so these fields are ready before
        // any view work.
        activity = getActivity();
        inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mInflater = LayoutInflater.from(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding happen only on the first call; later calls, such as when the view
        // is recreated on a back-stack return, reuse the same view and bindings.
        if (mRootView == null) {
            mRootView = inflater.inflate(attachLayoutRes(), container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            initThrowView();
        }
        // A retained root may still sit in its old container, and Android throws
        // IllegalStateException when a view that already has a parent is added, so it is detached
        // before being returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // init runs before the superclass call and each time onActivityCreated fires, so with a
        // cached root view it can run again on the same views.
        init();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 设置标题
     */
    public void settitle(String title) {
        // The lookup is in mRootView, so this must be called after onCreateView; a layout without
        // tv_common_title makes it a silent no-op.
        TextView txt_title = (TextView) mRootView.findViewById(R.id.tv_common_title);
        if (txt_title != null) {
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
        }
    }

    /**
     * 使右侧按钮可用以及设置相应的事件
     * <p>
     * 该方法退出界面的时候不会自动释放listener
     *
     * @param title
     * @param btnListener
     * @return ButtonObject
     */
    protected TextView enableRightButton(String title, View.OnClickListener btnListener) {
        TextView tv_right = (TextView) mRootView.findViewById(R.id.tv_common_btn);
        // All three conditions must hold for anything to change: an empty title or a null listener
        // leaves the button as the layout defined it, yet the view (or null) is still returned.
        if (!TextUtils.isEmpty(title) && tv_right != null && btnListener != null) {
            tv_right.setText(title);
            tv_right.setOnClickListener(btnListener);
            tv_right.setVisibility(View.VISIBLE);
        }
        return tv_right;
    }

    protected ImageView enableRightImage(int imgRes, View.OnClickListener btnListener) {
        ImageView right_img = (ImageView) mRootView.findViewById(R.id.iv_common_image_right);
        if (right_img != null) {
            // A value of 0 or less keeps the drawable from the layout and only wires the click and
            // the visibility.
            if (imgRes > 0) {
                right_img.setImageResource(imgRes);
            }
            right_img.setOnClickListener(btnListener);
            right_img.setVisibility(View.VISIBLE);
        }
        return right_img;
    }


    protected ImageView enableLeftImage(int imgRes, View.OnClickListener btnListener) {
        ImageView left_img = (ImageView) mRootView.findViewById(R.id.iv_common_back);
        if (left_img != null) {
            if (imgRes > 0) {
                left_img.setImageResource(imgRes);
            }
            // The click goes on the rl_left container rather than on the image; rl_left is not
            // null-checked, so it must exist whenever iv_common_back does.
            View tv_left = mRootView.findViewById(R.id.rl_left);
            tv_left.setOnClickListener(btnListener);
            left_img.setVisibility(View.VISIBLE);
        }
        return left_img;
    }

    private void initThrowView() {
        // A subclass may assign throwLayout before onCreateView runs, and only in that case is the
        // lookup skipped.
        if (throwLayout == null) {
            throwLayout = (ThrowLayout) mRootView.findViewById(R.id.throw_layout);
        }
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {
        // Each state method passes its own status code and retry listener to the ThrowLayout
        // through setThrowLayout; showProgress and hideProgress pass a null listener.
        setThrowLayout(1004, listener);
    }

    @Override
    public void showProgress() {
        setThrowLayout(1002, null);
    }

    @Override
    public void hideProgress() {
        setThrowLayout(1001, null);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {
        setThrowLayout(1003, listener);
    }

    @Override
    public void showSysErrLayout(String msg, ThrowLayout.OnRetryListener listener) {
        // The server message is toasted only when the config flag is on and the text is non-empty;
        // the layout switches either way.
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(msg)) {
            toast(msg);
        }
        setThrowLayout(1005, listener);
    }

    @Override
    public void showPower(String msg, ThrowLayout.OnRetryListener listener) {
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(msg)) {
            toast(msg);
        }
        setThrowLayout(1006, listener);
    }

    /**
     * The id names a "power_"+id flag in the "user" preferences that records whether this group
     * has been asked for before. If the permissions are already held, onPass runs at once. If the
     * flag is true, the request starts directly. If it is false, a notice with msg comes first:
     * its positive button starts the request and its negative button reports onUnPass(null). A
     * grant or a permanent denial sets the flag to true, so later calls skip the notice; a plain
     * denial leaves the flag unset and the notice shows again.
     */
    protected void requestPermission(final String id, final String[] permissions, final RequestPermissionListener permissionListener, String msg) {
        if (permissionListener == null || permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("permissionListener == null");
        }
        // getActivity is used without a check here, so the fragment must be attached when a
        // request is made.
        final SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        if (!AndPermission.hasPermission(getActivity(), permissions)) {
            if (sp.getBoolean("power_" + id, false)) {
                // Every request uses code 1, whatever the id.
                AndPermission.with(this).requestCode(1).permission(permissions).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // onPass receives the full requested array, not the granted list passed to
                        // this callback.
                        editor.putBoolean("power_" + id, true);
                        editor.commit();
                        permissionListener.onPass(permissions);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // A denial that is not permanent stores nothing and still reaches onUnPass.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                            editor.putBoolean("power_" + id, true);
                            editor.commit();
                            permissionListener.onUnPass(null);
                        } else {
                            permissionListener.onUnPass(null);
                        }
                    }
                }).start();
            } else {
                // First-time path: the system request starts only if the user accepts this notice.
                AlertDialog.newBuilder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage(msg)
                        .setPositiveButton("确定", (dialog, which) -> {
                            AndPermission.with(RootFragment.this).requestCode(1).permission(permissions).callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                    editor.putBoolean("power_" + id, true);
                                    editor.commit();
                                    permissionListener.onPass(permissions);
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                                        editor.putBoolean("power_" + id, true);
                                        editor.commit();
                                        permissionListener.onUnPass(null);
                                    } else {
                                        permissionListener.onUnPass(null);
                                    }
                                }
                            }).start();
                        })
                        .setNegativeButton("我拒绝", (dialog, which) -> {
                            // Declining the notice cancels it and reports onUnPass(null) without
                            // asking the system.
                            dialog.cancel();
                            permissionListener.onUnPass(null);
                        })
                        .show();
            }
        } else {
            // The permissions are already held, so there is no prompt and no preference write.
            permissionListener.onPass(permissions);
        }
    }

    private int getTargetSdk() {
        // Stays 0 when the package lookup fails, so a caller comparing it against an SDK level
        // sees the lowest possible value.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The key is built from the numeric request code, so it matches a requestPermission flag
        // only when that id equals the code's text, e.g. id "1" with code 1.
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("power_" + requestCode, false);
        editor.commit();
        // permissions and grantResults are parallel arrays, and index i pairs a result with its
        // name; for example [GRANTED, DENIED] for [CAMERA, STORAGE] adds CAMERA to the passed list
        // and STORAGE to the unpassed list.
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                // The shared notice dialog is dismissed on any result, granted or not.
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.passedPermissions.add(permissions[i]);
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.unPassedPermissions.add(permissions[i]);
            }
        }
        // A listener registered for the code gets onPass and then onUnPass, each with the whole
        // list gathered for its side, even when that list is empty.
        if (permissionListeners.get(requestCode) != null) {
            permissionListeners.get(requestCode).onPass(passedPermissions.toArray(new String[passedPermissions.size()]));
            permissionListeners.get(requestCode).onUnPass(unPassedPermissions.toArray(new String[unPassedPermissions.size()]));
        }

    }

    /**
     * Holds the ButterKnife binding made once in onCreateView; it is released in onDestroy.
     */
    private Unbinder unbinder;

    private void setThrowLayout(int type, ThrowLayout.OnRetryListener listener) {
        // Any failure, including a null throwLayout, is swallowed; in debug mode a short toast
        // reports it instead of a crash.
        try {
            throwLayout.setEmptyStatus(type);
            throwLayout.setRetryListener(listener);
        } catch (Exception e) {
            if (ApplicationConfig.DEVELOP_DEBUG_MODE) {
                CToast.showShort(activity, "未引入相关异常和loading布局");
            }
        }
    }


    @Override
    public void baseFinish() {
        // The guard makes a detached fragment do nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void baseFinish(int resultCode) {
        // Passes null data, which takes the setResult(resultCode) branch.
        baseFinish(resultCode, null);
    }

    @Override
    public void baseFinish(int resultCode, Intent data) {
        // Unlike the no-argument form, this calls getActivity without a null check, so the
        // fragment must be attached.
        if (data != null) {
            getActivity().setResult(resultCode, data);
        } else {
            getActivity().setResult(resultCode);
        }
        getActivity().finish(); // 结束一个activity
    }

    /**
     * 退到上层界面
     */
    protected View goBackView;

    private void goBack(View.OnClickListener listener) {
        // Stores the back image in goBackView for subclasses; nothing happens if the layout lacks
        // iv_common_back.
        goBackView = mRootView.findViewById(R.id.iv_common_back);
        if (goBackView != null) {
            goBackView.setVisibility(View.VISIBLE);
            // With no listener, a click on the left area finishes the host activity through
            // baseFinish.
            if (listener != null) {
                mRootView.findViewById(R.id.rl_left).setOnClickListener(listener);
            } else {
                mRootView.findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseFinish();
                    }
                });
            }
        }
    }

    /**
     * 设置左侧消息数量
     */

    private void setLeftUnread(int unRead) {
        // Maps the count to the badge: 0 hides it; 1 to 99 show the number, e.g. 42 shows "42";
        // 100 or more show "+99", e.g. 150; a negative value is shown as is, e.g. "-3".
        TextView unreadTxt = (TextView) mRootView.findViewById(R.id.tv_title_unread);
        if (unRead == 0) {
            unreadTxt.setVisibility(View.GONE);
        } else {
            unreadTxt.setVisibility(View.VISIBLE);
            if (unRead < 100) {
                unreadTxt.setText(String.valueOf(unRead));
            } else {
                unreadTxt.setText("+99");
            }
        }
    }

    protected void initGoBack() {
        // The default back action finishes the host activity.
        initGoBack(null);
    }

    protected void initGoBack(View.OnClickListener l) {
        goBack(l);
    }

    @Override
    public void toggleSoftInput() {
        // Passing 0 as the show flag and HIDE_NOT_ALWAYS as the hide flag lets the system open or
        // close the keyboard depending on its current state.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideSoftKeyboard() {
        // The input manager is fetched again from the activity rather than taken from the field
        // set in onCreate.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // softInputMode packs the state and adjust flags together, so this exact comparison skips
        // hiding only when the mode is SOFT_INPUT_STATE_HIDDEN with no other bits set.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // Hiding needs a window token, which comes from the focused view; with nothing
            // focused, nothing happens.
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置背景透明度
     *
     * @param alphaRate
     */
    @Override
    public void backgroundAlpha(float alphaRate) {
        // The alpha applies to the whole activity window; the popups pass 0.7f to dim it and
        // restore 1f on dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alphaRate;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dialogShowMessage(int icon, String title,
                                  String message, String posiText) {
        // The content is centred by default.
        dialogShowMessage(icon, title, message, posiText, Gravity.CENTER);
    }

    @Override
    public void dialogShowMessage(int icon, String title,
                                  String message, String posiText, int contentPosi) {
        // Defaults: no custom listener, cancelable with the back key, not by touching outside.
        dialogShowMessage(icon, title, message, posiText, contentPosi, null,
                true, false);
    }

    @Override
    public void dialogShowMessage(int icon, String title,
                                  String message, String posiText, int contentPosi,
                                  final DialogInterface.OnClickListener listener,
                                  boolean isCanceled, boolean isOnTouchCanceled) {
        // Only one notice dialog exists at a time; a showing one is dismissed before the new one
        // replaces the field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPosiText(posiText);
        dialog.setContentPosi(contentPosi);
        // Without a listener, the positive button just closes the dialog.
        if (listener == null) {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setPositiveBtnListener(listener);
        }
        dialog.setCancelable(isCanceled);
        dialog.setCanceledOnTouchOutside(isOnTouchCanceled);
        dialog.show();

    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener p, DialogInterface.OnClickListener n) {
        // Exceptions are swallowed here, e.g. when getContext returns null on a detached fragment.
        try {
            dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", this.getContext().getString(R.string.common_neterror_exc), getString(R.string.common_dialog_error_retry), getString(R.string.common_back), p, n);
        } catch (Exception e) {
        }
    }

    @Override
    public void dialogShowSystemError(String msg, DialogInterface.OnClickListener p, DialogInterface.OnClickListener n) {
        // A detached fragment has no context to resolve the strings, so the method returns before
        // any toast.
        if (getContext() == null) {
            return;
        }
        if (ApplicationConfig.IS_SERVER_ERR_TOAST && !StringUtil.isEmpty(msg)) {
            toast(msg);
        }
        // The dialog uses the same icon and texts as dialogShowNetError; msg reaches the user only
        // through the optional toast.
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", this.getContext().getString(R.string.common_neterror_exc), getString(R.string.common_dialog_error_retry), getString(R.string.common_back), p, n);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title,
                                               String message, String posiText, String negText,
                                               final DialogInterface.OnClickListener p,
                                               final DialogInterface.OnClickListener n) {
        // Defaults: centred content, cancelable with the back key, not by an outside touch.
        return dialogShowRemind(icon, title, message, posiText, negText, p, n, Gravity.CENTER, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title,
                                               String message, String posiText, String negText,
                                               final DialogInterface.OnClickListener p,
                                               final DialogInterface.OnClickListener n, int contentPosi,
                                               boolean isCanceled, boolean isOnTouchCanceled) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPosiText(posiText);
        dialog.setNegText(negText);
        dialog.setContentPosi(contentPosi);
        // A null listener on either button is replaced with one that only dismisses the dialog.
        if (p == null) {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setPositiveBtnListener(p);
        }
        if (n == null) {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setCancelBtnListener(n);
        }
        dialog.setCancelable(isCanceled);
        dialog.setCanceledOnTouchOutside(isOnTouchCanceled);
        dialog.show();
        // Returned so callers can keep or adjust the dialog; the field still points to it, so the
        // next dialog call or a permission result dismisses it.
        return dialog;
    }

    /**
     * 显示全局可选List
     *
     * @param list
     * @param listener
     */
    public void showMultipleListPopupWindow(List<? extends BaseSiftTxt> list, CommListPopupWindow.CommListPopMultipleSelectListener listener) {
        // The anchor is the activity's content view, and isDropDown false places the popup at the
        // bottom centre.
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content), list, listener, false, Gravity.NO_GRAVITY);
    }

    /**
     * 显示可选list
     *
     * @param parentView
     * @param list
     * @param listener
     * @param isDropDown
     * @param gravity
     */
    public void showMultipleListPopupWindow(View parentView, List<? extends BaseSiftTxt> list, CommListPopupWindow.CommListPopMultipleSelectListener listener, boolean isDropDown, int gravity) {
        // A null or empty list shows nothing and leaves any current popup open.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        // A visible popup is replaced rather than stacked under a second one.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        List<String> strList = new ArrayList<>();
        // Each item contributes its getSift text, and strList keeps the input order.
        for (BaseSiftTxt baseSiftTxt : list) {
            strList.add(baseSiftTxt.getSift());
        }
        List<CommListPopBean> beans = RoolibUtils.convert2PopBeans(strList);
        mPopupWindow = new CommListPopupWindow(activity, beans, gravity);
        mPopupWindow.setOnMutipleSelectedListener(listener);
        // The dismiss listener undoes the dimming, so any dismissal restores full opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The window is dimmed before the popup shows; together with the restore above, it stays
        // at 0.7 only while the popup is up.
        backgroundAlpha(0.7f);
        // isDropDown anchors the popup below parentView; otherwise showAtLocation uses parentView
        // for its window and places the popup bottom-centre with no offset.
        if (isDropDown) {
            mPopupWindow.showAsDropDown(parentView);
        } else {
            //在底部居中弹出
            mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 数据必须继承BaseSiftTxt
     *
     * @param list
     * @param listener
     */
    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> list, AdapterView.OnItemClickListener listener) {
        // Same defaults as the multiple-choice version, but taps arrive through a single
        // OnItemClickListener.
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), list, listener, false, Gravity.NO_GRAVITY);
    }

    /**
     * @param parentView 弹出框参考布局
     * @param list       list数据
     * @param listener   回调
     * @param isDropDown 是否在参考布局下方弹出，否则在底部居中弹出
     * @param gravity    多选布局类别
     */
    public void showSingleListPopupWindow(View parentView, List<? extends BaseSiftTxt> list,
                                          AdapterView.OnItemClickListener listener, boolean isDropDown, int gravity) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        List<String> strList = new ArrayList<>();
        for (BaseSiftTxt baseSiftTxt : list) {
            strList.add(baseSiftTxt.getSift());
        }
        List<CommListPopBean> beans = RoolibUtils.convert2PopBeans(strList);
        mPopupWindow = new CommListPopupWindow(activity, beans, gravity);
        mPopupWindow.setOnItemSelectedListener(listener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Same dim-and-restore as backgroundAlpha, written out inline.
                WindowManager.LayoutParams lp = activity.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        if (isDropDown) {
            mPopupWindow.showAsDropDown(parentView);
        } else {
            //在底部居中弹出
            mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void hidePopListView() {
        // Dropping the reference after dismiss lets the next show call build a fresh popup.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * 设置沉浸式状态栏（颜色为默认的）
     */
    protected void setStatusBar() {
        // Colours the status bar with the app's colorPrimary resource through StatusBarUtil.
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.colorPrimary), 0);
    }

    public Intent getAppDetailSettingIntent() {
        // Only builds the intent for the app's system details screen; the caller must start it.
        // The package name requires an attached fragment.
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        return localIntent;
    }

    /**
     * 隐藏多种异常处理
     */
    @Override
    public void hideExpectionPages() {
        // Null-safe for layouts that have no ThrowLayout.
        if (this.throwLayout != null) {
            throwLayout.hide();
        }

    }

    /**
     * Returns false by default; subclasses that need a login check override it.
     */
    public boolean checkLogin() {
        //什么都不做
        return false;
    }

    /**
     * 方便子类调吐司显示信息
     */
    public void toast(CharSequence s) {
        CToast.showShort(activity, s);
    }

    public void toast(int restId) {
        // getString needs the fragment to be attached; otherwise the Fragment throws
        // IllegalStateException.
        toast(getString(restId));
    }

    public void toastLong(CharSequence s) {
        CToast.showLong(activity, s);
    }

    public void toastLong(int restId) {
        toastLong(getString(restId));
    }

    @Override
    public boolean checkLogin(int type) {
        // Same default as the no-argument form.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits for onDestroy rather than onDestroyView because the root view and its
        // bindings are reused when the view is recreated.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void setProgressDialog(ThrowLayout.CustomerProgressCreator progressCreator) {
        // throwLayout is found in onCreateView, so a call made earlier is ignored unless a
        // subclass has already set it.
        if (throwLayout != null) {
            throwLayout.setProgressCreator(progressCreator);
        }

    }
}
