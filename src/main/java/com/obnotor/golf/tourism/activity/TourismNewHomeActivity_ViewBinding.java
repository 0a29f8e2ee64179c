/*
 * Binds TourismNewHomeActivity's single views and its three three-slot arrays to views found by id
 * in a source view, and clears them on unbind. Each lookup is required, so a layout missing any id
 * fails at bind time. The arrays are filled in slot order 1, 2, 3, the index order initRecommend
 * relies on when it pairs layout[i], image[i] and text[i]. unbind may run once; a second call
 * throws because target is already null.
 */
package com.obnotor.golf.tourism.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;

public class TourismNewHomeActivity_ViewBinding<T extends TourismNewHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TourismNewHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_recommendation, "field 'llRecommendation'", LinearLayout.class);
    target.tvRecommendMore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    // rl_inbound and rl_overseas are checked as ImageView here, so the layout must declare them as
    // ImageView or a subclass, or binding fails.
    target.rlIn = Utils.findRequiredViewAsType(source, R.id.rl_inbound, "field 'rlIn'", ImageView.class);
    target.rlOut = Utils.findRequiredViewAsType(source, R.id.rl_overseas, "field 'rlOut'", ImageView.class);
    target.svZone = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'svZone'", RecyclerView.class);
    target.layoutRecommendMore = Utils.findRequiredViewAsType(source, R.id.layoutRecommendMore, "field 'layoutRecommendMore'", LinearLayout.class);
    // Utils.arrayOf keeps argument order, so layout[0] is layout_1, layout[1] is layout_2 and
    // layout[2] is layout_3; image and text below follow the same order.
    target.layout = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout'", RelativeLayout.class));
    target.image = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image'", ImageView.class));
    target.text = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRecommendation = null;
    target.tvRecommendMore = null;
    target.xbanner = null;
    target.rlIn = null;
    target.rlOut = null;
    target.svZone = null;
    target.layoutRecommendMore = null;
    // Nulling the three arrays drops the activity's references to all nine slot views at once.
    target.layout = null;
    target.image = null;
    target.text = null;

    this.target = null;
  }
}
