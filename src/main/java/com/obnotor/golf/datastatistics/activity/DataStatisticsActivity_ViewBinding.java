/*
 * Looks up fourteen views under the given layout root, stores them in the target activity's
 * fields, and attaches click listeners to four more views that all forward to the activity's
 * onViewClicked. Each listener view is kept in a field of this object so unbind can detach it
 * later. unbind clears the activity fields, removes the listeners and drops the target. Calling
 * unbind a second time finds the target null and throws.
 */
package com.obnotor.golf.datastatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class DataStatisticsActivity_ViewBinding<T extends DataStatisticsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind call
   * is detected.
   */
  protected T target;

  /**
   * These four view fields exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View view2131298199;

  private View view2131298910;

  private View view2131298689;

  private View view2131300685;

  @UiThread
  public DataStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception, rather than returning null, when the id is absent from
    // the layout or the view has a different type; the quoted text names the field in that error.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
    target.vPiechart = Utils.findRequiredViewAsType(source, R.id.v_piechart, "field 'vPiechart'", PieChart.class);
    target.tvJtyx = Utils.findRequiredViewAsType(source, R.id.tv_jtyx, "field 'tvJtyx'", TextView.class);
    target.tvGryx = Utils.findRequiredViewAsType(source, R.id.tv_gryx, "field 'tvGryx'", TextView.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_qf, "field 'tvQf'", TextView.class);
    target.tvXf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tvXf'", TextView.class);
    target.tvCf = Utils.findRequiredViewAsType(source, R.id.tv_cf, "field 'tvCf'", TextView.class);
    target.tvWp = Utils.findRequiredViewAsType(source, R.id.tv_wp, "field 'tvWp'", TextView.class);
    target.lvMatchSubject = Utils.findRequiredViewAsType(source, R.id.lv_match_subject, "field 'lvMatchSubject'", NoScrollListView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // The local view is reused, so each click view is copied into its own field before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once. All four views share that one handler, which must tell them
    // apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view2131298910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_court, "method 'onViewClicked'");
    view2131298689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual, "method 'onViewClicked'");
    view2131300685 = view;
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
    target.llBotton = null;
    target.tvCourt = null;
    target.vPiechart = null;
    target.tvJtyx = null;
    target.tvGryx = null;
    target.tvQf = null;
    target.tvXf = null;
    target.tvCf = null;
    target.tvWp = null;
    target.lvMatchSubject = null;
    target.psvHome = null;
    target.tvBegin = null;
    target.tvEnd = null;

    // Removing the listeners stops the views holding anonymous listeners that still refer to the
    // target.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298910.setOnClickListener(null);
    view2131298910 = null;
    view2131298689.setOnClickListener(null);
    view2131298689 = null;
    view2131300685.setOnClickListener(null);
    view2131300685 = null;

    // Cleared last, so a later unbind call throws at the null check instead of clearing fields
    // again.
    this.target = null;
  }
}
