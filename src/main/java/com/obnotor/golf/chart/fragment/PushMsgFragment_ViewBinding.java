/*
 * Finds the four views of PushMsgFragment in an inflated layout and assigns them to its fields,
 * then sets those fields back to null on unbind.
 */
package com.obnotor.golf.chart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;

public class PushMsgFragment_ViewBinding<T extends PushMsgFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PushMsgFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted field name goes into that error message.
        target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
        target.rlCommonFrame = Utils.findRequiredViewAsType(source, R.id.rl_common_frame, "field 'rlCommonFrame'", FrameLayout.class);
        target.emptyTip = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTip'", TextView.class);
        target.lvPush = Utils.findRequiredViewAsType(source, R.id.lv_push_msg, "field 'lvPush'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also marks whether bindings are live. After one unbind it is null, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.throwLayout = null;
        target.rlCommonFrame = null;
        target.emptyTip = null;
        target.lvPush = null;

        this.target = null;
    }
}
