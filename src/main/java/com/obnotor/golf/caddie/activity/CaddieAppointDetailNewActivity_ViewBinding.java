/*
 * Connects a CaddieAppointDetailNewActivity to the views found under a root view, and later
 * disconnects it. The constructor looks up each required view by id, casts it and stores it in a
 * field of the activity. For eight of the views it also installs a debouncing click listener that
 * passes the clicked view to the activity's single onViewClicked method, which can then branch on
 * that view. Those eight views are also kept in private fields here so that unbind can remove
 * their listeners. unbind may run once: it clears the activity's fields, the listeners and target,
 * and a second call throws IllegalStateException.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class CaddieAppointDetailNewActivity_ViewBinding<T extends CaddieAppointDetailNewActivity> implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared at the end of unbind; a null value here
   * is how unbind recognizes that it has already run.
   */
  protected T target;

  /**
   * Each private View field holds one view that got a click listener, only so unbind can detach
   * that listener later; the activity never sees these fields.
   */
  private View view2131300525;

  private View view2131300582;

  private View view2131298217;

  private View view2131298734;

  private View view2131298703;

  private View view2131300989;

  private View view2131298169;

  private View view2131298842;

  /**
   * Must run on the main thread because it touches views. Each lookup throws if source has no view
   * with that id, and the quoted description names the field or method that needed it in the
   * error.
   */
  @UiThread
  public CaddieAppointDetailNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs a click listener, whether or not it also needs a field in
    // the activity.
    View view;
    target.ivCirlce = Utils.findRequiredViewAsType(source, R.id.iv_cirlce, "field 'ivCirlce'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ivCaddie = Utils.findRequiredViewAsType(source, R.id.iv_caddie, "field 'ivCaddie'", TextView.class);
    target.tv_caddieMa = Utils.findRequiredViewAsType(source,
        R.id.tv_caddie_ma, "field 'tv_caddieMa'", TextView.class);
    target.jl_lever = Utils.findRequiredViewAsType(source, R.id.jl_lever, "field 'jl_lever'", TextView.class);
    target.jl_grade = Utils.findRequiredViewAsType(source, R.id.jl_grade, "field 'jl_grade'", TextView.class);
    target.qiuchang = Utils.findRequiredViewAsType(source, R.id.qiuchang, "field 'qiuchang'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.chadian = Utils.findRequiredViewAsType(source, R.id.chadian, "field 'chadian'", TextView.class);
    target.qiuling = Utils.findRequiredViewAsType(source, R.id.qiuling, "field 'qiuling'", TextView.class);
    // The lookup and the cast are separate here so that the same View instance can be stored in
    // the field, kept for unbind and given the listener; the description names both uses so a
    // failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'onViewClicked'");
    target.tv_evaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    view2131300525 = view;
    // The debouncing listener drops rapid repeat clicks and only then calls doClick, so
    // onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // vGrade and vDynamic are kept as plain View with no cast, so any view type in the layout is
    // accepted.
    target.vGrade = Utils.findRequiredView(source, R.id.v_grade, "field 'vGrade'");
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.vDynamic = Utils.findRequiredView(source, R.id.v_dynamic, "field 'vDynamic'");
    target.rvBottomList = Utils.findRequiredViewAsType(source, R.id.rv_bottom_list, "field 'rvBottomList'", RecyclerView.class);
    target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", PullToRefreshScrollView.class);
    target.rlRv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rlRv'", RelativeLayout.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'onViewClicked'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    view2131300582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dian, "field 'iv_dian' and method 'onViewClicked'");
    target.iv_dian = Utils.castView(view, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.llLever = Utils.findRequiredViewAsType(source, R.id.ll_lever, "field 'llLever'", LinearLayout.class);
    target.llJlGrade = Utils.findRequiredViewAsType(source, R.id.ll_jl_grade, "field 'llJlGrade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onViewClicked'");
    target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    view2131298734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_dynamic, tv_sixin, iv_back and ll_photo get a click handler but no field in the activity,
    // so only this object holds references to them.
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onViewClicked'");
    view2131298703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sixin, "method 'onViewClicked'");
    view2131300989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    view2131298842 = view;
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

    // Nulling the fields drops the activity's references to the old layout, so later use of any of
    // these fields fails with a NullPointerException rather than reaching a detached view.
    target.ivCirlce = null;
    target.name = null;
    target.ivCaddie = null;
    target.tv_caddieMa = null;
    target.jl_lever = null;
    target.jl_grade = null;
    target.qiuchang = null;
    target.content = null;
    target.fans = null;
    target.guanzhu = null;
    target.age = null;
    target.iv_sex = null;
    target.address = null;
    target.chadian = null;
    target.qiuling = null;
    target.tv_evaluate = null;
    target.rvList = null;
    target.llEvaluate = null;
    target.tvGrade = null;
    target.vGrade = null;
    target.tvDynamic = null;
    target.vDynamic = null;
    target.rvBottomList = null;
    target.homePsv = null;
    target.rlRv = null;
    target.rlText = null;
    target.tv_guanzhu = null;
    target.iv_dian = null;
    target.tv_introduce = null;
    target.llLever = null;
    target.llJlGrade = null;
    target.ll_grade = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable from the views.
    view2131300525.setOnClickListener(null);
    view2131300525 = null;
    view2131300582.setOnClickListener(null);
    view2131300582 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131298734.setOnClickListener(null);
    view2131298734 = null;
    view2131298703.setOnClickListener(null);
    view2131298703 = null;
    view2131300989.setOnClickListener(null);
    view2131300989 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;
    view2131298842.setOnClickListener(null);
    view2131298842 = null;

    // Cleared last so that a repeated unbind call reaches the guard above and throws.
    this.target = null;
  }
}
