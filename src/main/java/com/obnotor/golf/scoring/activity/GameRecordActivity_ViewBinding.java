/*
 * Binds GameRecordActivity's views by id. The constructor looks up each required view, casts it to
 * its field type and assigns it to the target, then attaches debounced click listeners to the
 * back, preservation and rule views, which all call onViewClicked. unbind reverses this by nulling
 * the fields, detaching the listeners and clearing target, so a second call throws
 * IllegalStateException.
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
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.plug_in_unit.InterceptScrollLinearLayout;
import com.obnotor.golf.scoring.plug_in_unit.MyRecyclerView;

/**
 * The type parameter lets the same binding serve GameRecordActivity and any subclass of it.
 */
public class GameRecordActivity_ViewBinding<T extends GameRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131298199;

  private View view2131300861;

  private View view2131298874;

  @UiThread
  public GameRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is of the wrong type.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.llDisplay = Utils.findRequiredViewAsType(source, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_list, "field 'mrvList'", RecyclerView.class);
    target.mrvTitle = Utils.findRequiredViewAsType(source, R.id.mrv_title, "field 'mrvTitle'", MyRecyclerView.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.h_scrollView, "field 'hScrollView'", CustomHScrollView.class);
    target.llIsll = Utils.findRequiredViewAsType(source, R.id.ll_isll, "field 'llIsll'", InterceptScrollLinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.mrvLeftList = Utils.findRequiredViewAsType(source, R.id.mrv_left_list, "field 'mrvLeftList'", MyRecyclerView.class);
    target.hBotScrollView = Utils.findRequiredViewAsType(source, R.id.h_bot_scrollView, "field 'hBotScrollView'", CustomHScrollView.class);
    target.llBotIsll = Utils.findRequiredViewAsType(source, R.id.ll_bot_isll, "field 'llBotIsll'", InterceptScrollLinearLayout.class);
    target.mrvBottonList = Utils.findRequiredViewAsType(source, R.id.mrv_botton_list, "field 'mrvBottonList'", MyRecyclerView.class);
    target.llBottonCsv = Utils.findRequiredViewAsType(source, R.id.ll_botton_csv, "field 'llBottonCsv'", CustomHScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onViewClicked'");
    view2131300861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    view2131298874 = view;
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
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.llDisplay = null;
    target.mrvList = null;
    target.mrvTitle = null;
    target.hScrollView = null;
    target.llIsll = null;
    target.llList = null;
    target.mrvLeftList = null;
    target.hBotScrollView = null;
    target.llBotIsll = null;
    target.mrvBottonList = null;
    target.llBottonCsv = null;

    // Removing the listeners drops their references to the target activity before the view
    // references are cleared.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300861.setOnClickListener(null);
    view2131300861 = null;
    view2131298874.setOnClickListener(null);
    view2131298874 = null;

    this.target = null;
  }
}
