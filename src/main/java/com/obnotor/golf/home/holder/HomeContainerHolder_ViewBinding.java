/*
 * Binds a HomeContainerHolder to a section view: finds its title, 'more' link and item container,
 * and routes debounced taps on the link to the holder's onClick. unbind clears all three fields
 * and the listener, and throws if it is called twice.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeContainerHolder_ViewBinding<T extends HomeContainerHolder> implements Unbinder {
  protected T target;

  private View moreView;

  @UiThread
  public HomeContainerHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_home_container_title, "field 'titleTv'", TextView.class);
    // The link is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_home_container_more, "field 'moreTv' and method 'onClick'");
    target.moreTv = Utils.castView(view, R.id.tv_home_container_more, "field 'moreTv'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Looked up after the listener is set, so a missing container throws only after the link is
    // already wired.
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.ll_home_news_container, "field 'containerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.moreTv = null;
    target.containerLl = null;

    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
