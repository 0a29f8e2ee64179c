/*
 * Binds CircleNewFragment's list, pull-to-refresh view and login button from the inflated layout,
 * and routes login-button clicks to the fragment's onClick. unbind nulls those fields and detaches
 * the click listener, and it may run only once per binding.
 */
package com.obnotor.golf.moments.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class CircleNewFragment_ViewBinding<T extends CircleNewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view2131296702;

  @UiThread
  public CircleNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.fragment_circle = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'fragment_circle'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296702 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not start LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.fragment_circle = null;
    target.btnLogin = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous listener.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;

    this.target = null;
  }
}
