/*
 * Looks up the search box and club list in the given view and assigns them to SearchClubActivity's
 * nameEt and clubLv fields, failing if either is missing or has the wrong type. unbind clears both
 * fields and the target.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class SearchClubActivity_ViewBinding<T extends SearchClubActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchClubActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_course_club_name, "field 'nameEt'", EditText.class);
    target.clubLv = Utils.findRequiredViewAsType(source, R.id.lv_course_club, "field 'clubLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target is cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.clubLv = null;

    this.target = null;
  }
}
