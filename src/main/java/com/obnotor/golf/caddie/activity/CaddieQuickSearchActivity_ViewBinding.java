/*
 * Connects CaddieQuickSearchActivity's bound fields to the views in its layout and forwards taps
 * on the three sort tabs, yf_recommit, yf_good and yf_qiuling, to the activity's onClick, where
 * freshCoachOption and the popup take over. Binding runs on the UI thread after the layout is set.
 * unbind nulls the nine fields, removes the three listeners, and throws if called again.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

public class CaddieQuickSearchActivity_ViewBinding<T extends CaddieQuickSearchActivity> implements Unbinder {
  /**
   * Nulled as unbind's last step, which marks the binding as spent.
   */
  protected T target;

  private View yfRecommitClickView;

  private View yfQiulingClickView;

  private View yfGoodClickView;

  @UiThread
  public CaddieQuickSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without caddie_lv makes binding throw IllegalStateException
    // quoting the field name.
    target.ListView_cs = Utils.findRequiredViewAsType(source, R.id.caddie_lv, "field 'ListView_cs'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.yf_recommit, "field 'yf_recommit' and method 'onClick'");
    target.yf_recommit = Utils.castView(view, R.id.yf_recommit, "field 'yf_recommit'", LinearLayout.class);
    yfRecommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator views are bound as plain View, so no type check is made on them.
    target.recommentOne = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_recomment, "field 'recommentOne'");
    view = Utils.findRequiredView(source, R.id.yf_good, "field 'yf_good' and method 'onClick'");
    target.yf_good = Utils.castView(view, R.id.yf_good, "field 'yf_good'", LinearLayout.class);
    yfGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommentTwo = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_good, "field 'recommentTwo'");
    // Each tab view is stored both in the activity's field and here, since unbind nulls the field
    // before detaching the listener.
    view = Utils.findRequiredView(source, R.id.yf_qiuling, "field 'yf_qiuling' and method 'onClick'");
    target.yf_qiuling = Utils.castView(view, R.id.yf_qiuling, "field 'yf_qiuling'", LinearLayout.class);
    yfQiulingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommentThree = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_ballage, "field 'recommentThree'");
    target.qiuling = Utils.findRequiredViewAsType(source, R.id.qiuling, "field 'qiuling'", TextView.class);
    target.sortingOptsLl = Utils.findRequiredViewAsType(source, R.id.ll_caddie_search_options, "field 'sortingOptsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ListView_cs = null;
    target.yf_recommit = null;
    target.recommentOne = null;
    target.yf_good = null;
    target.recommentTwo = null;
    target.yf_qiuling = null;
    target.recommentThree = null;
    target.qiuling = null;
    target.sortingOptsLl = null;

    // Detaching the listeners drops their captured reference to the activity, so the views cannot
    // keep it reachable.
    yfRecommitClickView.setOnClickListener(null);
    yfRecommitClickView = null;
    yfGoodClickView.setOnClickListener(null);
    yfGoodClickView = null;
    yfQiulingClickView.setOnClickListener(null);
    yfQiulingClickView = null;

    this.target = null;
  }
}
