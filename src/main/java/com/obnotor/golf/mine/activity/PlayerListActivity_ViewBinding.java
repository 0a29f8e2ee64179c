/*
 * Binds PlayerListActivity's views: the constructor looks up the required EditText and ListView
 * into the target's fields and gives the add button a debounced listener that forwards clicks to
 * target.onClick. unbind clears the fields and the listener again.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class PlayerListActivity_ViewBinding<T extends PlayerListActivity> implements Unbinder {
  protected T target;

  private View tvPlayersAdd;

  @UiThread
  public PlayerListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_user_players_add, "field 'nameEt'", EditText.class);
    target.playersLv = Utils.findRequiredViewAsType(source, R.id.lv_user_players, "field 'playersLv'", ListView.class);
    tvPlayersAdd = Utils.findRequiredView(source, R.id.tv_players_add, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks, so one burst of taps adds at most one
    // player.
    tvPlayersAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.playersLv = null;

    tvPlayersAdd.setOnClickListener(null);
    tvPlayersAdd = null;

    this.target = null;
  }
}
