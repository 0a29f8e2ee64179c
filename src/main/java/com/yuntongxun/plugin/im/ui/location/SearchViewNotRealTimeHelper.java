/*
 * Inflates a search bar and wires its controls to one listener. The home view reports
 * onHomeActionClick; the clear view empties the text and reports onSearchClear; the search button
 * and the keyboard's search action both go through doSearch, which reports onSearchAction with the
 * current text. Every edit toggles the clear view and reports onSearchViewChange, so the listener
 * sees typing while searches run only on request. Until setCallBack is called, each action is
 * dropped.
 */
package com.yuntongxun.plugin.im.ui.location;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

/**
 * A search bar that searches only when asked (its button or the keyboard's search key), not
 * while typing: back, the words, a clear button and the search button.
 */
public class SearchViewNotRealTimeHelper extends LinearLayout {

    public interface OnSearchViewActionListener {
        void onHomeActionClick();

        void onSearchAction(String quarry);

        void onSearchClear();

        boolean onSearchViewChange(String s);
    }

    private final EditText mEditText;
    private final View mClearView;
    private final TextView mSearchBtn;
    private OnSearchViewActionListener mCallBack;

    public SearchViewNotRealTimeHelper(Context context) {
        this(context, null);
    }

    public SearchViewNotRealTimeHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this bar puts the layout's views under it, so the findViewById calls below
        // look them up inside this view.
        LayoutInflater.from(context).inflate(R.layout.rx_search_view_not_real_time, this, true);
        mEditText = (EditText) findViewById(R.id.search_edit);
        mClearView = findViewById(R.id.search_clear);
        mSearchBtn = (TextView) findViewById(R.id.search_btn);
        findViewById(R.id.search_home).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onHomeActionClick();
                }
            }
        });
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged first, which hides the clear view and
                // reports onSearchViewChange with "", before onSearchClear is reported.
                mEditText.setText("");
                if (mCallBack != null) {
                    mCallBack.onSearchClear();
                }
            }
        });
        mSearchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other editor action returns false so the
                // keyboard's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear view shows only while there is text, e.g. typing one letter shows it
                // and deleting it hides it.
                mClearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (mCallBack != null) {
                    mCallBack.onSearchViewChange(s.toString());
                }
            }
        });
        // Starts hidden because the field starts empty and the watcher only runs on later edits.
        mClearView.setVisibility(GONE);
    }

    private void doSearch() {
        if (mCallBack != null) {
            // The text goes out as typed, untrimmed, and may be empty.
            mCallBack.onSearchAction(getSearchContent());
        }
    }

    public void setCallBack(OnSearchViewActionListener callBack) {
        mCallBack = callBack;
    }

    public String getSearchContent() {
        return mEditText.getText().toString();
    }

    public void setSearchBtnText(String text) {
        mSearchBtn.setText(text);
    }

    public void setSearchHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setSearchHintColor(int colorRes) {
        // The argument is a color resource id, looked up through the resources, not a color value.
        mEditText.setHintTextColor(getResources().getColor(colorRes));
    }

    public void setSearchColor(int colorRes) {
        mEditText.setTextColor(getResources().getColor(colorRes));
    }
}
