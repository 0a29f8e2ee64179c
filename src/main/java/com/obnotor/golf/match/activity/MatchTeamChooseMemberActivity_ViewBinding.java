/*
 * ButterKnife binding for MatchTeamChooseMemberActivity. The constructor finds each bound view by
 * id and assigns the activity's four fields. It also wires the confirm button to onClick and the
 * add and edit views to onViewClicked through debouncing click listeners. unbind reverses both and
 * may run only once.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class MatchTeamChooseMemberActivity_ViewBinding<T extends MatchTeamChooseMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can detach its listener.
   */
  private View view2131296667;

  private View view2131300334;

  private View view2131301074;

  @UiThread
  public MatchTeamChooseMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.lvMembers = Utils.findRequiredViewAsType(source, R.id.lv_members, "field 'lvMembers'", ListView.class);
    target.lvPrice = Utils.findRequiredViewAsType(source, R.id.lv_prices, "field 'lvPrice'", ListView.class);
    // The confirm button serves both a field and a method binding, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_choose_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_choose_sure, "field 'btnSure'", Button.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131300334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    view2131301074 = view;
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
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMembers = null;
    target.lvPrice = null;
    target.btnSure = null;
    target.cbPrice = null;

    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131300334.setOnClickListener(null);
    view2131300334 = null;
    view2131301074.setOnClickListener(null);
    view2131301074 = null;

    this.target = null;
  }
}
