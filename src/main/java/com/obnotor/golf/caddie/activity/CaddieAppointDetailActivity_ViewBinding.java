/*
 * Binds the views of a CaddieAppointDetailActivity layout to the activity's fields and routes
 * their clicks to its onClick, then undoes all of it on unbind. The constructor looks up each view
 * by resource id under the source view, casts it to the field's declared type and stores it on the
 * target. For each clickable view it also keeps its own reference, so the listener can be removed
 * later. Every listener forwards the clicked view to target.onClick. unbind reverses the
 * constructor once: it nulls the target's fields, detaches the listeners and drops the target, so
 * a second call throws.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.ObservableScrollView;

/**
 * Bound through the type parameter T, so a subclass of CaddieAppointDetailActivity can be passed
 * as target with the same field set.
 */
public class CaddieAppointDetailActivity_ViewBinding<T extends CaddieAppointDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared only at the end of unbind; unbind treats null here as the
   * sign that the bindings are already cleared.
   */
  protected T target;

  /**
   * This field and the fourteen after it hold the views that got a click listener in the
   * constructor, kept so unbind can remove those listeners even after the target's own fields are
   * nulled.
   */
  private View ivBackView;

  private View ivDianView;

  private View ivCirlceView;

  private View btnJlyuyueView;

  private View llCoachInvitationView;

  private View llPhotoCoachInvitationView;

  private View llDetailView;

  private View tvSixinView;

  private View tvGuanzhuView;

  private View atOneceYYView;

  private View ivIsTopView;

  private View ivIsDowView;

  private View llPhotoView;

  private View noMoreView;

  /**
   * The only listener view with no matching field on the target, so this reference is the only
   * handle unbind has to detach its listener.
   */
  private View layoutShopView;

  /**
   * Must run on the main thread, with source being the root that contains every id below. Each
   * lookup is required: if an id is missing under source, or the view is not of the requested
   * class, ButterKnife throws, and the quoted description string names the field or method in that
   * error.
   */
  @UiThread
  public CaddieAppointDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch holder for each view that needs both a field and a listener; it is
    // reassigned before every use.
    View view;
    // The field name and the id differ here, so a rename must follow the id, not the field name.
    target.yw_listView = Utils.findRequiredViewAsType(source, R.id.YW_recycleView, "field 'yw_listView'", NoScrollListView.class);
    // Views that are both a field and a click target take two steps: find the plain View first,
    // then cast it. The uncast View is what gets stored and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still pending its reset on the main loop, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All bound listeners call the same onClick with the clicked view, so the activity has to
        // tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_dian, "field 'iv_dian' and method 'onClick'");
    target.iv_dian = Utils.castView(view, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    ivDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and field keep the spelling iv_cirlce/ivCirlce, and the layout must use the same id
    // for the lookup to succeed.
    view = Utils.findRequiredView(source, R.id.iv_cirlce, "field 'ivCirlce' and method 'onClick'");
    target.ivCirlce = Utils.castView(view, R.id.iv_cirlce, "field 'ivCirlce'", ImageView.class);
    ivCirlceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_cirlce_identity = Utils.findRequiredViewAsType(source, R.id.iv_cirlce_identity, "field 'iv_cirlce_identity'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ivCaddie = Utils.findRequiredViewAsType(source, R.id.iv_caddie, "field 'ivCaddie'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.chadian = Utils.findRequiredViewAsType(source, R.id.chadian, "field 'chadian'", TextView.class);
    target.qiuling = Utils.findRequiredViewAsType(source, R.id.qiuling, "field 'qiuling'", TextView.class);
    target.qiuchang = Utils.findRequiredViewAsType(source, R.id.qiuchang, "field 'qiuchang'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The id is btn_jlyuyue but the target field is btnYuyue; the saved View field follows the id.
    view = Utils.findRequiredView(source, R.id.btn_jlyuyue, "field 'btnYuyue' and method 'onClick'");
    target.btnYuyue = Utils.castView(view, R.id.btn_jlyuyue, "field 'btnYuyue'", TextView.class);
    btnJlyuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dtListView = Utils.findRequiredViewAsType(source, R.id.dt_listView, "field 'dtListView'", NoScrollListView.class);
    target.jlCoachInvitation = Utils.findRequiredViewAsType(source, R.id.jl_coach_invitation, "field 'jlCoachInvitation'", TextView.class);
    // A LinearLayout row is made clickable as a whole, so a tap anywhere in it reaches onClick
    // with the row itself as p0, not the child that was touched.
    view = Utils.findRequiredView(source, R.id.ll_coach_invitation, "field 'llCoachInvitation' and method 'onClick'");
    target.llCoachInvitation = Utils.castView(view, R.id.ll_coach_invitation, "field 'llCoachInvitation'", LinearLayout.class);
    llCoachInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoCoachInvitation = Utils.findRequiredViewAsType(source, R.id.tv_no_coach_invitation, "field 'tvNoCoachInvitation'", TextView.class);
    target.llHengxiangCoachInvitation = Utils.findRequiredViewAsType(source, R.id.ll_hengxiang_coach_invitation, "field 'llHengxiangCoachInvitation'", LinearLayout.class);
    target.ivNoCoachInvitation = Utils.findRequiredViewAsType(source, R.id.iv_no_coach_invitation, "field 'ivNoCoachInvitation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_photo_coach_invitation, "field 'llPhotoCoachInvitation' and method 'onClick'");
    target.llPhotoCoachInvitation = Utils.castView(view, R.id.ll_photo_coach_invitation, "field 'llPhotoCoachInvitation'", LinearLayout.class);
    llPhotoCoachInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onClick'");
    target.ll_detail = Utils.castView(view, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although the id and field start with tv, the cast is to ImageView, so the layout's view with
    // this id must be an ImageView or a subclass or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_sixin, "field 'tv_sixin' and method 'onClick'");
    target.tv_sixin = Utils.castView(view, R.id.tv_sixin, "field 'tv_sixin'", ImageView.class);
    tvSixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'onClick'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", ImageView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tv_xiaofei reads the id xiaofei, while the row holding it is bound separately as
    // llXiaoFei from ll_xiaofei.
    target.tv_xiaofei = Utils.findRequiredViewAsType(source, R.id.xiaofei, "field 'tv_xiaofei'", TextView.class);
    target.jiaolian_yy = Utils.findRequiredViewAsType(source, R.id.jiaolian_yy, "field 'jiaolian_yy'", LinearLayout.class);
    target.ll_lever = Utils.findRequiredViewAsType(source, R.id.ll_lever, "field 'll_lever'", LinearLayout.class);
    target.ll_grade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    target.tv_caddieMa = Utils.findRequiredViewAsType(source, R.id.tv_caddie_ma, "field 'tv_caddieMa'", TextView.class);
    target.ll_hengxiang = Utils.findRequiredViewAsType(source, R.id.ll_hengxiang, "field 'll_hengxiang'", LinearLayout.class);
    target.llPark = Utils.findRequiredViewAsType(source, R.id.ll_park, "field 'llPark'", LinearLayout.class);
    target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
    target.llXiaoFei = Utils.findRequiredViewAsType(source, R.id.ll_xiaofei, "field 'llXiaoFei'", LinearLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.caddie_vis = Utils.findRequiredViewAsType(source, R.id.caddie_vis, "field 'caddie_vis'", LinearLayout.class);
    target.ll_caddieYY = Utils.findRequiredViewAsType(source, R.id.ll_caddieYY, "field 'll_caddieYY'", LinearLayout.class);
    // atOneceYY is both a TextView field and a click target, bound the same two-step way as the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.atOneceYY, "field 'atOneceYY' and method 'onClick'");
    target.atOneceYY = Utils.castView(view, R.id.atOneceYY, "field 'atOneceYY'", TextView.class);
    atOneceYYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite its ll_ prefix this field is a NoScrollListView, matching the type in the cast.
    target.ll_pingjiaView = Utils.findRequiredViewAsType(source, R.id.ll_pingjiaView, "field 'll_pingjiaView'", NoScrollListView.class);
    target.lv_class = Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lv_class'", NoScrollListView.class);
    // iv_isTop and iv_isDow below are both bound to onClick, so the activity distinguishes them
    // only through the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_isTop, "field 'iv_isTop' and method 'onClick'");
    target.iv_isTop = Utils.castView(view, R.id.iv_isTop, "field 'iv_isTop'", ImageView.class);
    ivIsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isDow, "field 'iv_isDow' and method 'onClick'");
    target.iv_isDow = Utils.castView(view, R.id.iv_isDow, "field 'iv_isDow'", ImageView.class);
    ivIsDowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field ll_top is bound from the id ll_tops; the trailing s exists only on the id.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_tops, "field 'll_top'", LinearLayout.class);
    target.xcpd_money = Utils.findRequiredViewAsType(source, R.id.xcpd_money, "field 'xcpd_money'", TextView.class);
    target.jl_lever = Utils.findRequiredViewAsType(source, R.id.jl_lever, "field 'jl_lever'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.jl_grade = Utils.findRequiredViewAsType(source, R.id.jl_grade, "field 'jl_grade'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPeida = Utils.findRequiredViewAsType(source, R.id.ll_peida, "field 'llPeida'", LinearLayout.class);
    target.llTeach = Utils.findRequiredViewAsType(source, R.id.ll_teach_course, "field 'llTeach'", LinearLayout.class);
    // textTitle comes from the id ttTitle, and the next line binds the RelativeLayout with id
    // title to the field named layout.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.ttTitle, "field 'textTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.title, "field 'layout'", RelativeLayout.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // The scroll view is bound as ObservableScrollView, so the layout's personScrollView must be
    // that class or a subclass.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personScrollView, "field 'mScrollView'", ObservableScrollView.class);
    // No cast is applied, so div accepts any View type that the layout uses for view_divide.
    target.div = Utils.findRequiredView(source, R.id.view_divide, "field 'div'");
    target.ll_ballage = Utils.findRequiredViewAsType(source, R.id.ll_ballage, "field 'll_ballage'", LinearLayout.class);
    target.ll_chadian = Utils.findRequiredViewAsType(source, R.id.ll_chadian, "field 'll_chadian'", LinearLayout.class);
    target.guanfangrenzheng = Utils.findRequiredViewAsType(source, R.id.guanfangrenzheng, "field 'guanfangrenzheng'", ImageView.class);
    // noMore is both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.noMore, "field 'noMore' and method 'onClick'");
    target.noMore = Utils.castView(view, R.id.noMore, "field 'noMore'", TextView.class);
    noMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is wanted here, so the description names just the method and nothing is
    // written to the target.
    view = Utils.findRequiredView(source, R.id.layout_shop, "method 'onClick'");
    layoutShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Builds a two-element array in a fixed order: index 0 is div1 and index 1 is div2. Both ids
    // are required, so a layout missing either one throws before the array is built.
    target.divs = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.div1, "field 'divs'"),
        Utils.findRequiredView(source, R.id.div2, "field 'divs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after this binding was cleared, fails here, because the target
    // reference is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is set back to null, so code in the activity that reads
    // one of these fields after unbind sees null instead of the old view.
    target.yw_listView = null;
    target.ivBack = null;
    target.ivNo = null;
    target.iv_dian = null;
    target.ivCirlce = null;
    target.iv_cirlce_identity = null;
    target.name = null;
    target.ivCaddie = null;
    target.fans = null;
    target.guanzhu = null;
    target.address = null;
    target.age = null;
    target.chadian = null;
    target.qiuling = null;
    target.qiuchang = null;
    target.content = null;
    target.btnYuyue = null;
    target.dtListView = null;
    target.jlCoachInvitation = null;
    target.llCoachInvitation = null;
    target.tvNoCoachInvitation = null;
    target.llHengxiangCoachInvitation = null;
    target.ivNoCoachInvitation = null;
    target.llPhotoCoachInvitation = null;
    target.ll_detail = null;
    target.tv_sixin = null;
    target.tv_guanzhu = null;
    target.tv_xiaofei = null;
    target.jiaolian_yy = null;
    target.ll_lever = null;
    target.ll_grade = null;
    target.tv_caddieMa = null;
    target.ll_hengxiang = null;
    target.llPark = null;
    target.iv_address = null;
    target.llXiaoFei = null;
    target.iv_sex = null;
    target.caddie_vis = null;
    target.ll_caddieYY = null;
    target.atOneceYY = null;
    target.ll_pingjiaView = null;
    target.lv_class = null;
    target.iv_isTop = null;
    target.iv_isDow = null;
    target.ll_top = null;
    target.xcpd_money = null;
    target.jl_lever = null;
    target.tvNo = null;
    target.jl_grade = null;
    target.llMore = null;
    target.llPhoto = null;
    target.llPeida = null;
    target.llTeach = null;
    target.textTitle = null;
    target.layout = null;
    target.img_bg = null;
    target.mScrollView = null;
    target.div = null;
    target.ll_ballage = null;
    target.ll_chadian = null;
    target.guanfangrenzheng = null;
    target.noMore = null;
    target.divs = null;

    // Each listener is an inner class holding the target, so clearing it stops these views from
    // keeping the activity reachable through their click handlers. Nulling the saved view then
    // drops this binding's own hold on it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDianView.setOnClickListener(null);
    ivDianView = null;
    ivCirlceView.setOnClickListener(null);
    ivCirlceView = null;
    btnJlyuyueView.setOnClickListener(null);
    btnJlyuyueView = null;
    llCoachInvitationView.setOnClickListener(null);
    llCoachInvitationView = null;
    llPhotoCoachInvitationView.setOnClickListener(null);
    llPhotoCoachInvitationView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    tvSixinView.setOnClickListener(null);
    tvSixinView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    atOneceYYView.setOnClickListener(null);
    atOneceYYView = null;
    ivIsTopView.setOnClickListener(null);
    ivIsTopView = null;
    ivIsDowView.setOnClickListener(null);
    ivIsDowView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    noMoreView.setOnClickListener(null);
    noMoreView = null;
    // layoutShopView is detached here like the others even though the target never had a field for
    // it.
    layoutShopView.setOnClickListener(null);
    layoutShopView = null;

    // Cleared last, so the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
