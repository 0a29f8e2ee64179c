/*
 * ButterKnife binding for MatchWithdrawResionActivity. It finds the reason list and the text field
 * by id and assigns them to the activity; either lookup throws if the view is missing or has the
 * wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;

public class MatchWithdrawResionActivity_ViewBinding<T extends MatchWithdrawResionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchWithdrawResionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvBackResion = Utils.findRequiredViewAsType(source, R.id.lv_back_resion, "field 'lvBackResion'", NoScrollListView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBackResion = null;
    target.edContent = null;

    this.target = null;
  }
}
