/*
 * Connects a MaillistScoringActivity to its layout. The constructor finds the title bar, contacts
 * list and side bar by id and stores them in the activity's fields. It routes clicks on the back
 * icon and the right-hand title text to onViewClicked. unbind nulls those fields and removes both
 * listeners; a second call throws IllegalStateException.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.scoring.plug_in_unit.WaveSideBar;

public class MaillistScoringActivity_ViewBinding<T extends MaillistScoringActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back icon's listener; the next field does the same for the
   * right-hand title text.
   */
  private View view2131298199;

  private View view2131300428;

  @UiThread
  public MaillistScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    // Required lookups throw when the view is absent or not of the given type, and the message
    // names the field.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    view2131300428 = view;
    // Debounced like the back icon, so a quick double tap on the confirm text reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.rvContacts = null;
    target.sideBar = null;

    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;

    this.target = null;
  }
}
