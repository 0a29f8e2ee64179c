/*
 * Connects CaddieDataActivity's layout to its fields and click handler. The constructor finds each
 * required view in the source tree, casts it into the matching field, and routes clicks on the
 * club row, search button and submit button to onViewClicked through debouncing listeners. The
 * three clickable views are kept so unbind can detach their listeners. unbind clears every bound
 * field, listener and finally the target, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.real_name.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;
import com.obnotor.golf.view.CommonItem;

public class CaddieDataActivity_ViewBinding<T extends CaddieDataActivity> implements Unbinder {
  protected T target;

  private View view2131300066;

  private View view2131298688;

  private View view2131300474;

  @UiThread
  public CaddieDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The club row is both a field and a click source, so it is looked up once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.text_clud, "field 'textClud' and method 'onViewClicked'");
    target.textClud = Utils.castView(view, R.id.text_clud, "field 'textClud'", CommonItem.class);
    view2131300066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", CommonItem.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", CommonItem.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", CommonItem.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", ClearEditText.class);
    target.ivCoursevipCardface = Utils.findRequiredViewAsType(source, R.id.iv_coursevip_cardface, "field 'ivCoursevipCardface'", ImageView.class);
    // The search and submit buttons are only click sources, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_course_search_btn, "method 'onViewClicked'");
    view2131298688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursevip_submit, "method 'onViewClicked'");
    view2131300474 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textClud = null;
    target.textName = null;
    target.textPhone = null;
    target.textId = null;
    target.editNumber = null;
    target.ivCoursevipCardface = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131300066.setOnClickListener(null);
    view2131300066 = null;
    view2131298688.setOnClickListener(null);
    view2131298688 = null;
    view2131300474.setOnClickListener(null);
    view2131300474 = null;

    this.target = null;
  }
}
