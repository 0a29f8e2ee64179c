/*
 * Extends the base binding to also find the content text view of a HomeMenDianItemHolder once the
 * base views and click are bound. On unbind it clears that field after the base has nulled target,
 * using a reference read beforehand.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeMenDianItemHolder_ViewBinding<T extends HomeMenDianItemHolder> extends HomeMenDianBaseItemHolder_ViewBinding<T> {
    @UiThread
    public HomeMenDianItemHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.club_content_md = Utils.findRequiredViewAsType(source, R.id.club_content_md, "field 'club_content_md'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMenDianItemHolder target = (HomeMenDianItemHolder) this.target;
        super.unbind();
        target.club_content_md = null;
    }
}
