/*
 * Connects GameFragment's bound fields to views found under a given root view and sends clicks on
 * tv_preservation and ll_rule to onViewClicked. The constructor fills each field and keeps the two
 * clicked views, so that unbind can later remove their listeners. Unbind then nulls every field
 * and the stored target, and a second call throws IllegalStateException. Every lookup is required,
 * so a missing view or a view of the wrong type fails while the binding is being built.
 */
package com.obnotor.golf.scoring.fragment;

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

public class GameFragment_ViewBinding<T extends GameFragment> implements Unbinder {
  protected T target;

  /**
   * Both clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131300861;

  private View view2131298874;

  @UiThread
  public GameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised if the view is missing or of the
    // wrong type.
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
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onViewClicked'");
    view2131300861 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked with
    // the clicked view, which lets one handler branch on its id.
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
    // target is set to null at the end, so a null here marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing the listeners drops the anonymous classes' hold on target, so a view that outlives
    // the binding no longer calls into the fragment.
    view2131300861.setOnClickListener(null);
    view2131300861 = null;
    view2131298874.setOnClickListener(null);
    view2131298874 = null;

    this.target = null;
  }
}
