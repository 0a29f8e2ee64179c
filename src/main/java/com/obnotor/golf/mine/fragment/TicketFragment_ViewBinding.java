/*
 * Assigns TicketFragment's two bound views from the source view at construction and nulls them in
 * unbind; findRequiredView fails when an id is missing from the layout. unbind also clears its
 * target reference, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

public class TicketFragment_ViewBinding<T extends TicketFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TicketFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ticketPv = Utils.findRequiredViewAsType(source, R.id.fragment_center, "field 'ticketPv'", PullToRefreshListView.class);
    target.tvTop = Utils.findRequiredView(source, R.id.top, "field 'tvTop'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketPv = null;
    target.tvTop = null;

    this.target = null;
  }
}
