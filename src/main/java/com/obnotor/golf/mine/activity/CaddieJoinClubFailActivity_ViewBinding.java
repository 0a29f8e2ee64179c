/*
 * Butter Knife view binding for CaddieJoinClubFailActivity. The constructor finds the title and
 * content text views in the source view and assigns them to the activity. unbind clears both
 * fields.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CaddieJoinClubFailActivity_ViewBinding<T extends CaddieJoinClubFailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaddieJoinClubFailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, and the quoted field name
    // appears in the message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textContent = null;
  }
}
