/*
 * Builds a horizontal row with one single-line EditText that fills the width. Each onTextChanged
 * call from that field goes to the one listener set through setTextChangeListener, and the before-
 * and after-change callbacks are ignored.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search box: each change of its text goes to the listener.
 */
public class SearchView extends LinearLayout {

    public interface SearchContentChangeListener {
        void OnSearchContentChange(CharSequence s, int start, int before, int count);
    }

    private final EditText mEditText;
    private SearchContentChangeListener mListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        // The default hint is the platform's search string, and setHintText replaces it.
        mEditText.setHint(android.R.string.search_go);
        // A width of 0 with weight 1 lets the field take all of the row's spare width.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no listener the change is dropped, and a listener set later does not
                // receive earlier edits.
                if (mListener != null) {
                    // The arguments pass on as Android gives them: count new characters starting
                    // at start replaced before old ones. Typing "c" after "ab" gives start 2,
                    // before 0, count 1.
                    mListener.OnSearchContentChange(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Replaces any earlier listener, and null stops the forwarding.
     */
    public void setTextChangeListener(SearchContentChangeListener listener) {
        mListener = listener;
    }

    public void setHintText(String hint) {
        mEditText.setHint(hint);
    }

}
