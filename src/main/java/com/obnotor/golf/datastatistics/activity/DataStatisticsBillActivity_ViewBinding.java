/*
 * Connects DataStatisticsBillActivity's annotated fields and its click handler to a view tree, and
 * undoes that on unbind. The constructor looks up five required views into the target's fields. It
 * routes clicks on the back and right-title views to onViewClicked through debouncing listeners,
 * and keeps those two views so unbind can detach them. unbind may run only once: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.datastatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class DataStatisticsBillActivity_ViewBinding<T extends DataStatisticsBillActivity> implements Unbinder {
  protected T target;

  private View view2131298199;

  private View view2131300428;

  @UiThread
  public DataStatisticsBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type,
    // and names the field in the message.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCollective = Utils.findRequiredViewAsType(source, R.id.tv_collective, "field 'tvCollective'", TextView.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    // Both click views call the same onViewClicked, which tells them apart by view id.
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
    // Clearing target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.rlCommonTitle = null;
    target.ivPicture = null;
    target.tvName = null;
    target.tvCollective = null;
    target.rvPersonnel = null;

    // Removing the listeners drops the anonymous listeners' hold on target.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;
  }
}
