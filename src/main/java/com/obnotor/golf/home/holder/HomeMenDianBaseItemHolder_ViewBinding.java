/*
 * Binds a HomeMenDianBaseItemHolder to a source view: fills its image and name fields and makes
 * debounced taps on the mai_dan view call the holder's onClick. unbind clears the fields and that
 * listener, and may be called only once.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeMenDianBaseItemHolder_ViewBinding<T extends HomeMenDianBaseItemHolder> implements Unbinder {
  protected T target;

  private View maiDanView;

  @UiThread
  public HomeMenDianBaseItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_club_md, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.club_name_md, "field 'titleTv'", TextView.class);
    // The listener goes on the mai_dan view alone, which is kept so that unbind can remove it.
    view = Utils.findRequiredView(source, R.id.mai_dan, "method 'onClick'");
    maiDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIv = null;
    target.titleTv = null;

    maiDanView.setOnClickListener(null);
    maiDanView = null;

    this.target = null;
  }
}
