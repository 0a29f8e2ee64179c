/*
 * Looks up the comment-detail screen's views in a source view, stores them into the target
 * activity's fields, and routes clicks on eleven views to the activity's single
 * onViewClicked(View) method. The constructor does every lookup and listener wiring at once,
 * keeping each clickable view in its own private field. unbind later uses those fields to detach
 * the listeners and clears every reference it set. Construction comes before unbind, and unbind
 * may run only once per instance, since a second call finds target already null and throws.
 */
package com.obnotor.golf.moments.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.ceshi.JudgeNestedScrollView;
import com.obnotor.golf.view.OutlinedTextView;

/**
 * T is bounded by CommentDetailActivity so the binder can write that activity's view fields and
 * call its onViewClicked method directly.
 */
public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null; that null state is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each of the eleven View fields declared here keeps one view that was given a click listener,
   * so unbind can remove it; views bound only as fields need no such slot.
   */
  private View view2131297041;

  private View view2131296274;

  private View view2131296488;

  private View view2131297102;

  private View view2131297238;

  private View view2131296622;

  private View view2131296644;

  private View view2131296638;

  private View view2131296635;

  private View view2131296846;

  private View view2131296559;

  /**
   * Must be called on the main thread because it touches views and sets listeners. Each
   * findRequiredView or findRequiredViewAsType call throws IllegalStateException naming the quoted
   * field or method when the id is absent from source, so a layout lacking any of these ids fails
   * construction.
   */
  @UiThread
  public CommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoView'", DynamicsVideoPlayer.class);
    // Reused for views that need both a field and a listener: each is looked up once, cast for the
    // field, saved in its slot, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.text_delete, "field 'textDelete' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView; the quoted description goes into that
    // error message.
    target.textDelete = Utils.castView(view, R.id.text_delete, "field 'textDelete'", TextView.class);
    view2131297041 = view;
    // DebouncingOnClickListener drops a further click that arrives before the earlier one has been
    // re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to this same method with the clicked view, so the activity has
        // to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'imgAvatar'", ImageView.class);
    target.circleImageView_identity = Utils.findRequiredViewAsType(source, R.id.circleImageView_identity, "field 'circleImageView_identity'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_view, "field 'llLayout' and method 'onViewClicked'");
    target.llLayout = Utils.castView(view, R.id.ll_layout_view, "field 'llLayout'", LinearLayout.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYuanwang = Utils.findRequiredViewAsType(source, R.id.ll_yuanwang, "field 'llYuanwang'", LinearLayout.class);
    target.layouState = Utils.findRequiredViewAsType(source, R.id.layou_state, "field 'layouState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dian, "field 'iv_dian' and method 'onViewClicked'");
    target.iv_dian = Utils.castView(view, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_expand, "field 'textExpand' and method 'onViewClicked'");
    target.textExpand = Utils.castView(view, R.id.text_expand, "field 'textExpand'", TextView.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_guanzhu, "field 'imageGuanzhu' and method 'onViewClicked'");
    target.imageGuanzhu = Utils.castView(view, R.id.image_guanzhu, "field 'imageGuanzhu'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'layoutBottom'", LinearLayout.class);
    target.layoutTopView = Utils.findRequiredViewAsType(source, R.id.layout_top_view, "field 'layoutTopView'", LinearLayout.class);
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", JudgeNestedScrollView.class);
    // zanCount, shareCount, goodsCount, commentCount, ll_zan_more and layout_show are bound only
    // for clicks; the activity gets no field for them, so the slot here is the binder's only
    // reference.
    view = Utils.findRequiredView(source, R.id.zanCount, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareCount, "method 'onViewClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsCount, "method 'onViewClicked'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentCount, "method 'onViewClicked'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan_more, "method 'onViewClicked'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_show, "method 'onViewClicked'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // items gets the four count labels in a fixed order: index 0 is tv_zanCount, 1 is
    // tv_commentCount, 2 is tv_shareCount and 3 is tv_goodsCount; all four are required.
    target.items = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_zanCount, "field 'items'", OutlinedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'items'", OutlinedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_shareCount, "field 'items'", OutlinedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_goodsCount, "field 'items'", OutlinedTextView.class));
  }

  /**
   * A subclass that overrides unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that a single read serves both the guard and the field writes; a repeat
    // unbind throws instead of quietly doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // outlives it, and makes any later use of them fail fast.
    target.videoView = null;
    target.textDelete = null;
    target.textName = null;
    target.imgAvatar = null;
    target.circleImageView_identity = null;
    target.textContent = null;
    target.textCity = null;
    target.textTime = null;
    target.xbanner = null;
    target.llLayout = null;
    target.llYuanwang = null;
    target.layouState = null;
    target.iv_dian = null;
    target.textExpand = null;
    target.imageGuanzhu = null;
    target.layoutBottom = null;
    target.layoutTopView = null;
    target.layoutScroll = null;
    target.items = null;

    // Removing each listener drops the anonymous listener's captured reference to target from
    // views that may still be alive; the slot is then nulled.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;

    // Cleared last; this is the value the guard above checks on a repeat call.
    this.target = null;
  }
}
