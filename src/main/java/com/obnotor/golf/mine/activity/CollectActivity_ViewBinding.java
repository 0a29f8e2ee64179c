/*
 * Butter Knife binder for CollectActivity. The constructor finds each required view in the source
 * layout and assigns the container and both tab arrays. It gives each of the three tab containers
 * a debounced click listener that forwards to the activity's onClick. unbind clears the fields and
 * the listeners and can run only once. The array entries follow the order of the activity's
 * @BindViews lists, so indexes 0 to 2 mean the same tab in rlTabs, tvTabs and the click handler.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields keep the clicked views so unbind can remove their listeners; each one
     * holds one tab container.
     */
    private View view2131299636;

    private View view2131299640;

    private View view2131299654;

    @UiThread
    public CollectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each lookup; each result is also saved in the field for that tab.
        View view;
        target.chartComment = Utils.findRequiredViewAsType(source, R.id.comment_listView, "field 'chartComment'", FrameLayout.class);
        // The same tab container is looked up here as a click target and again below as an rlTabs
        // element, so both refer to one view.
        view = Utils.findRequiredView(source, R.id.rl_comments, "method 'onClick'");
        view2131299636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_conversation, "method 'onClick'");
        view2131299640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_groups, "method 'onClick'");
        view2131299654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This order fixes the indexes that tabChange and onClick use.
        target.rlTabs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlTabs'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rl_conversation, "field 'rlTabs'", RelativeLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rl_groups, "field 'rlTabs'", RelativeLayout.class)
        );
        target.tvTabs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.comments, "field 'tvTabs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.direct_messages, "field 'tvTabs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.group_chat, "field 'tvTabs'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chartComment = null;
        target.rlTabs = null;
        target.tvTabs = null;

        // Detaching each listener removes the inner listener's reference to the activity.
        view2131299636.setOnClickListener(null);
        view2131299636 = null;
        view2131299640.setOnClickListener(null);
        view2131299640 = null;
        view2131299654.setOnClickListener(null);
        view2131299654 = null;

        // Clearing target last makes any later unbind call fail at the check above.
        this.target = null;
    }
}
