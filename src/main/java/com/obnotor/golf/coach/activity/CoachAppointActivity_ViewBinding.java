/*
 * Looks up the views of an activity's layout by resource id and stores each one in the matching
 * field of the target activity. The constructor runs once with the inflated root, and `unbind`
 * undoes it. Six of the views also get a click listener, and each listener forwards to the
 * activity's single `onClick`. Those six views are also kept in private fields, so `unbind` can
 * detach their listeners. The order of use is construct once, then `unbind` once: a second
 * `unbind` throws because the target reference has already been cleared.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CoachAppointActivity_ViewBinding<T extends CoachAppointActivity> implements Unbinder {
  /**
   * The activity being filled in. `unbind` sets it to null, and that null is how a repeated
   * `unbind` call is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as in the target, so `unbind` can still reach them after
   * the target's fields are nulled.
   */
  private View kcYuyueView;

  private View dateTvView;

  private View periodTvView;

  private View llCaddieYyBtnView;

  private View selectQiuhuiNameView;

  private View youhuiJuanView;

  /**
   * Must run on the UI thread. Each id must exist under `source` with a compatible type, or Butter
   * Knife's `Utils` throws. The quoted description then names the field that failed, and any
   * fields after it stay unassigned.
   */
  @UiThread
  public CoachAppointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout id `ke_yuyue` and the field `kc_yuyue` differ, so renaming either one means
    // editing this line as well.
    view = Utils.findRequiredView(source, R.id.ke_yuyue, "field 'kc_yuyue' and method 'onClick'");
    target.kc_yuyue = Utils.castView(view, R.id.ke_yuyue, "field 'kc_yuyue'", TextView.class);
    kcYuyueView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled on the main loop. A quick double tap on this view therefore reaches `onClick`
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same `target.onClick` with the clicked view, so the
        // activity has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_caddie_search_date, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.tv_caddie_search_date, "field 'dateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_caddie_search_period, "field 'periodTv' and method 'onClick'");
    target.periodTv = Utils.castView(view, R.id.tv_caddie_search_period, "field 'periodTv'", TextView.class);
    periodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only looked up and cast in one step. They get no listener, so `unbind` just
    // nulls their fields.
    target.caddie_name = Utils.findRequiredViewAsType(source, R.id.tv_caddie_name, "field 'caddie_name'", TextView.class);
    target.qc_name = Utils.findRequiredViewAsType(source, R.id.tv_qiu_chang, "field 'qc_name'", TextView.class);
    target.yy_name = Utils.findRequiredViewAsType(source, R.id.et_yy_name, "field 'yy_name'", EditText.class);
    target.yy_phone = Utils.findRequiredViewAsType(source, R.id.et_yy_phone, "field 'yy_phone'", EditText.class);
    target.yy_back = Utils.findRequiredViewAsType(source, R.id.et_yy_back, "field 'yy_back'", EditText.class);
    target.tv_yh_code = Utils.findRequiredViewAsType(source, R.id.tv_yh_code, "field 'tv_yh_code'", TextView.class);
    target.tt_price = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'tt_price'", TextView.class);
    target.is_class = Utils.findRequiredViewAsType(source, R.id.is_class, "field 'is_class'", LinearLayout.class);
    // Here the ids and fields again differ in name: `jl_title` fills `tv_tao`, and `jl_content`
    // fills `tv_content`.
    target.tv_tao = Utils.findRequiredViewAsType(source, R.id.jl_title, "field 'tv_tao'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.jl_content, "field 'tv_content'", TextView.class);
    target.total_class = Utils.findRequiredViewAsType(source, R.id.total_class, "field 'total_class'", TextView.class);
    target.upClass_date = Utils.findRequiredViewAsType(source, R.id.upClass_date, "field 'upClass_date'", TextView.class);
    target.upClass_time = Utils.findRequiredViewAsType(source, R.id.upClass_time, "field 'upClass_time'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.line_danci = Utils.findRequiredViewAsType(source, R.id.line_danci, "field 'line_danci'", TextView.class);
    target.ll_coach_yy_btn = Utils.findRequiredViewAsType(source, R.id.ll_coach_yy_btn, "field 'll_coach_yy_btn'", LinearLayout.class);
    target.textPrompt = Utils.findRequiredViewAsType(source, R.id.text_prompt, "field 'textPrompt'", TextView.class);
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    target.is_caddie = Utils.findRequiredViewAsType(source, R.id.is_caddie, "field 'is_caddie'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_caddie_yy_btn, "field 'll_caddie_yy_btn' and method 'onClick'");
    target.ll_caddie_yy_btn = Utils.castView(view, R.id.ll_caddie_yy_btn, "field 'll_caddie_yy_btn'", LinearLayout.class);
    llCaddieYyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.qiuchangName = Utils.findRequiredViewAsType(source, R.id.qiuchangName, "field 'qiuchangName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_qiuhuiName, "field 'select_qiuhuiName' and method 'onClick'");
    target.select_qiuhuiName = Utils.castView(view, R.id.select_qiuhuiName, "field 'select_qiuhuiName'", LinearLayout.class);
    selectQiuhuiNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuiJuan, "field 'youhuiJuan' and method 'onClick'");
    target.youhuiJuan = Utils.castView(view, R.id.youhuiJuan, "field 'youhuiJuan'", LinearLayout.class);
    youhuiJuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's view fields first means the activity stops holding references to the
    // view tree.
    target.kc_yuyue = null;
    target.dateTv = null;
    target.periodTv = null;
    target.caddie_name = null;
    target.qc_name = null;
    target.yy_name = null;
    target.yy_phone = null;
    target.yy_back = null;
    target.tv_yh_code = null;
    target.tt_price = null;
    target.is_class = null;
    target.tv_tao = null;
    target.tv_content = null;
    target.total_class = null;
    target.upClass_date = null;
    target.upClass_time = null;
    target.notice = null;
    target.line_danci = null;
    target.ll_coach_yy_btn = null;
    target.textPrompt = null;
    target.comment_content = null;
    target.is_caddie = null;
    target.ll_caddie_yy_btn = null;
    target.tv_name = null;
    target.qiuchangName = null;
    target.select_qiuhuiName = null;
    target.youhuiJuan = null;
    target.rl_title = null;

    // Listeners are removed through the saved references. Each anonymous listener holds the
    // target, so leaving one attached would keep the activity reachable from its view.
    kcYuyueView.setOnClickListener(null);
    kcYuyueView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    periodTvView.setOnClickListener(null);
    periodTvView = null;
    llCaddieYyBtnView.setOnClickListener(null);
    llCaddieYyBtnView = null;
    selectQiuhuiNameView.setOnClickListener(null);
    selectQiuhuiNameView = null;
    youhuiJuanView.setOnClickListener(null);
    youhuiJuanView = null;

    // Cleared last; from here on this binding cannot be reused.
    this.target = null;
  }
}
