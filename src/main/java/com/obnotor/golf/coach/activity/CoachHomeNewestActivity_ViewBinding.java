/*
 * Wires CoachHomeNewestActivity's layout into its fields and sends clicks from seven views to its
 * onClick method, while unbind undoes both. Views that are only fields are looked up and cast in
 * one step. Views that also take clicks are fetched raw, cast when a field needs them, and stored
 * privately so their listeners can be removed later. Three title text views are gathered into one
 * array field, and two of them are also click targets, so the same view object is reachable
 * through the array and through its own stored reference.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class CoachHomeNewestActivity_ViewBinding<T extends CoachHomeNewestActivity> implements Unbinder {
  /**
   * Null only after unbind; unbind uses that state to reject a second call with
   * IllegalStateException.
   */
  protected T target;

  private View tvCommonBtnView;

  private View imageSearchView;

  private View llMoreView;

  private View tvRecommendView;

  private View tvEvaluateView;

  private View llDistanceView;

  private View nowMoreView;

  @UiThread
  public CoachHomeNewestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_common_btn fills the ceTime field and is also a click target. The view is stored in
    // tvCommonBtnView so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'cityTv' and method 'onClick'");
    target.ceTime = Utils.castView(view, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
    tvCommonBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the id is missing or the view is not of the requested class, so a
    // layout that drops any of these ids fails at bind time rather than on first use.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    target.rvListCity = Utils.findRequiredViewAsType(source, R.id.rv_list_city, "field 'rvListCity'", RecyclerView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.imageDefault = Utils.findRequiredViewAsType(source, R.id.image_default, "field 'imageDefault'", ImageView.class);
    // image_search and the views after it exist only as click targets: no target field holds them,
    // so the private view fields are their only references here.
    view = Utils.findRequiredView(source, R.id.image_search, "method 'onClick'");
    imageSearchView = view;
    // Every listener forwards to the single onClick method, which must tell the seven sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onClick'");
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distance, "method 'onClick'");
    llDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_more, "method 'onClick'");
    nowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_recommend and tv_evaluate are looked up again by id, which yields the same objects that
    // got listeners above; the array order is recommend at index 0, evaluate at 1 and distance at
    // 2, and tv_distance itself gets no listener here.
    target.tvTitle = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvTitle'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvTitle'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_distance, "field 'tvTitle'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ceTime = null;
    target.mXBanner = null;
    target.rvList = null;
    target.pullToRefreshScrollView = null;
    target.llTop = null;
    target.rlTitle = null;
    target.ceSearch = null;
    target.rvListCity = null;
    target.llCity = null;
    target.imageDefault = null;
    // Only the array reference is cleared; its three elements are not nulled one by one.
    target.tvTitle = null;

    // Each stored view loses its listener before its reference is dropped, so no click can reach
    // the activity after unbind.
    tvCommonBtnView.setOnClickListener(null);
    tvCommonBtnView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    llDistanceView.setOnClickListener(null);
    llDistanceView = null;
    nowMoreView.setOnClickListener(null);
    nowMoreView = null;

    // Cleared last, after all fields and listeners, so a repeated unbind fails at the null check.
    this.target = null;
  }
}
