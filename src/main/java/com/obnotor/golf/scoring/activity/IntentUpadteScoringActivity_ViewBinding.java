/*
 * Connects the activity's view fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it into the matching target field, and
 * gives each of the six clickable ids a DebouncingOnClickListener that forwards to onViewClicked.
 * The clickable views are also kept in private fields so unbind can detach their listeners later.
 * unbind then nulls every bound target field and the target itself, so a second call throws.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class IntentUpadteScoringActivity_ViewBinding<T extends IntentUpadteScoringActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Holds each view that got a click listener, named as it stands, so unbind can remove the
   * listener and drop the reference.
   */
  private View view2131298199;

  private View view2131300761;

  private View view2131298689;

  private View view2131298910;

  private View view2131298767;

  private View view2131298853;

  @UiThread
  public IntentUpadteScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast into the target field where
    // one exists, stored, and given its listener.
    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCourt = Utils.findRequiredViewAsType(source, R.id.et_court, "field 'etCourt'", TextView.class);
    target.etPrivacy = Utils.findRequiredViewAsType(source, R.id.et_privacy, "field 'etPrivacy'", TextView.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", TextView.class);
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every id listed here must exist in activity_intent_scoring.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view2131300761 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // save does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_name is bound as a field only; it gets no click listener, so tapping it does nothing
    // through onViewClicked.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_court, "field 'llCourt' and method 'onViewClicked'");
    target.llCourt = Utils.castView(view, R.id.ll_court, "field 'llCourt'", LinearLayout.class);
    view2131298689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view2131298910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    view2131298853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // iv_common_back and ll_intent have no field on the activity; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intent, "method 'onViewClicked'");
    view2131298767 = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.etName = null;
    target.etCourt = null;
    target.etPrivacy = null;
    target.rvPersonnel = null;
    target.etTime = null;
    target.tvNextStep = null;
    target.llName = null;
    target.llCourt = null;
    target.llTime = null;
    target.llPrivacy = null;
    target.tvCommonTitle = null;

    // Removing each listener first stops a late click from reaching the activity after its fields
    // have been nulled.
    view2131300761.setOnClickListener(null);
    view2131300761 = null;
    view2131298689.setOnClickListener(null);
    view2131298689 = null;
    view2131298910.setOnClickListener(null);
    view2131298910 = null;
    view2131298853.setOnClickListener(null);
    view2131298853 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298767.setOnClickListener(null);
    view2131298767 = null;

    // Done last so the guard above rejects any further unbind.
    this.target = null;
  }
}
