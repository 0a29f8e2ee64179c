/*
 * Connects InitUserInfoActivity's annotated fields and click handler to the views inside a source
 * view. The constructor looks up each id and fails when a view is missing or of the wrong type. It
 * stores each view in the target's field, and for the six clickable ids it installs a debouncing
 * listener that forwards to target.onClick. Those clickable views are also kept here so that
 * unbind can detach them. unbind clears the fields and listeners and may run only once, because a
 * second call throws.
 */
package com.obnotor.golf.mine.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class InitUserInfoActivity_ViewBinding<T extends InitUserInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listeners from these views later.
   */
  private View rlAvatarView;

  private View tvRegionView;

  private View rlFemaleView;

  private View rlMaleView;

  private View tvFinishView;

  private View tvPassView;

  @UiThread
  public InitUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edName'", EditText.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    // Butter Knife's debouncing listener ignores clicks on any debounced view until a runnable
    // posted by the current click has run, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    // The gender rows are bound for clicks only; the activity holds no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'onClick'");
    rlFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_male, "method 'onClick'");
    rlMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed bind, stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views.
    target.edName = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.rlAvatar = null;
    target.imgAvatar = null;
    target.tvAvatar = null;
    target.tvRegion = null;
    target.llGender = null;

    // Listeners are removed before the views are released, so no click can reach the target after
    // unbind.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    rlFemaleView.setOnClickListener(null);
    rlFemaleView = null;
    rlMaleView.setOnClickListener(null);
    rlMaleView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;

    // Cleared last; this is the marker that the check at the top of unbind reads.
    this.target = null;
  }
}
