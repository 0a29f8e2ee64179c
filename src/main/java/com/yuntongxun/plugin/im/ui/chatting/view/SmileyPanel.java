/*
 * Shows the emoji strings from EmoticonUtil in a seven-column grid and hands the tapped one to a
 * single listener. The footer's listener inserts that emoji at the text cursor. The grid is empty
 * until init runs, which loads the emoji set only when EmoticonUtil reports none and then sets a
 * fresh centred adapter each time it is called. A panel name is stored and returned but does not
 * change the grid.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.common.utils.EmoticonUtil;

/**
 * The smiley panel of the chat footer: a grid of the emojis of EmoticonUtil; a click hands the
 * emoji to the footer.
 */
public class SmileyPanel extends LinearLayout {

    /**
     * The name the panel holds until setPanelName replaces it.
     */
    public static final String APP_PANEL_NAME_DEFAULT = "default";

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private final GridView mGrid;
    private OnEmojiClickListener mListener;
    private String mPanelName = APP_PANEL_NAME_DEFAULT;

    public SmileyPanel(Context context) {
        this(context, null);
    }

    public SmileyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGrid = new GridView(context);
        mGrid.setNumColumns(7);
        addView(mGrid, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // The cast holds because init sets an ArrayAdapter of Strings, so each item is
                    // the emoji text itself.
                    mListener.onEmojiClick((String) parent.getItemAtPosition(position));
                }
            }
        });
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    public void setPanelName(String name) {
        mPanelName = name;
    }

    public String getPanelName() {
        return mPanelName;
    }

    /** Fills the grid with the emojis (loaded first when needed). */
    public void init() {
        // Loads the emoji set only when none are loaded yet, so repeated calls do not reload it.
        if (EmoticonUtil.getEmojiSize() == 0) {
            EmoticonUtil.initEmoji();
        }
        // simple_list_item_1 gives a plain TextView per cell, which getView then centres.
        mGrid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, EmoticonUtil.getEmojis()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
    }
}
