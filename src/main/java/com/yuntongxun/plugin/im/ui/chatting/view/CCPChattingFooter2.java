/*
 * Builds the chat footer in code as a vertical layout. On top is the footer bar, which holds the
 * burn-after-reading tip and then the input row (voice switch, text field, smiley, more, send).
 * Below it is a fixed-height frame in which showPanel makes one of three stacked panels visible:
 * press-to-talk, smileys or the grid of app items. The row's buttons open and close those panels
 * through togglePanel, and getMode reads the current mode back from which views are visible rather
 * than from a stored field. Typing, sending, recording gestures and burn-mode changes go to the
 * footer listener, and grid clicks go to the panel listener, each checked for null where it is
 * called. The @mention fields, last content and insert position are only stored here and returned
 * to the chat.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.AppPanelControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chat's footer: the input row (voice switch, text, smileys, "more", send) and below it one
 * panel at a time: press-to-talk, smileys, or the "more" items (album, camera, the app's items).
 * It keeps the text before the last change, where an @name goes and whom the text mentions.
 */
public class CCPChattingFooter2 extends LinearLayout {

    /** What the "more" panel asks of the chat. */
    public interface OnChattingPanelClickListener {
        void OnTakingPictureRequest();

        void OnSelectImageReuqest();

        void OnSelectFileRequest();

        void onLocation();

        void OnSelectLocationRequest();

        void OnChangeBurnMode();

        /**
         * onItemClicked passes 0 as position, the grid index as subPosition and the item's shown
         * name, and it does not read the returned boolean.
         */
        boolean onPanleItemClick(int position, int subPosition, String name);

        void OnSendRichText();

        void OnSendPersonCard();

        void OnGroupVote();

        void OnSelectRedPacketClick();
    }

    /** What the footer shows below the input: the keyboard (text), voice, smileys, more. */
    public static final int MODE_TEXT = 1;
    public static final int MODE_VOICE = 2;
    public static final int MODE_SMILEY = 3;
    /**
     * getMode also returns MODE_APP whenever the bottom frame is visible and neither the voice
     * panel nor the smiley panel is.
     */
    public static final int MODE_APP = 4;

    /**
     * Holds all three panels stacked in one 220dp frame. The frame's own visibility separates text
     * mode from panel mode, and the panels' visibility decides which panel is shown.
     */
    public final FrameLayout mChattingBottomPanel;
    public final EditText mEditText;
    public final LinearLayout mVoicePanel;
    public final SmileyPanel mChatFooterPanel;
    public final GridView mAppPanel;
    public final ImageView mBiaoqing;
    public final ImageView mChattingAttach;
    public final Button mChattingSend;

    /**
     * Owns the burn-mode flag. The input row is added into this bar after the bar's constructor
     * has added its tip line, so the tip shows above the row.
     */
    private final CCPChattingfooterBar mFooterBar;
    private final TextView mRecordTips;
    /**
     * Backs both ItemAdapter and onItemClicked by the same index, so a grid position is also an
     * index into this list.
     */
    private final List<AppPanelControl.Item> mItems = new ArrayList<>();
    /**
     * Holds the user ids the text mentions, in the order they were added, with no empty ids and no
     * duplicates (see putSomebody).
     */
    private final List<String> mSomebody = new ArrayList<>();
    private CCPChattingfooterBar.OnChattingFooterLinstener mFooterListener;
    private OnChattingPanelClickListener mPanelListener;
    private Activity mActivity;
    private String mLastContent;
    private String mAtSomebody;
    private int mInsertPos;
    private boolean mSettingAtSomeone;

    public CCPChattingFooter2(Context context) {
        this(context, null);
    }

    public CCPChattingFooter2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts 6dp to pixels by truncating rather than rounding as dp() does, so density 2.75
        // gives 16.5, which becomes 16px.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);

        mFooterBar = new CCPChattingfooterBar(context);
        addView(mFooterBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A tap on the bar that none of its clickable controls takes ends burn mode.
        // switc2BurnhMode tells the listener only if burn mode was on before.
        mFooterBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switc2BurnhMode(false);
            }
        });
        // Goes into the bar below the burn tip because the bar's constructor already added the tip
        // as its first child.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        mFooterBar.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        ImageView voice = new ImageView(context);
        voice.setId(R.id.chatting_mode_btn);
        voice.setImageResource(R.drawable.voice_notify_right_icon);
        voice.setContentDescription("语音");
        row.addView(voice, new LayoutParams(dp(36), dp(36)));

        mEditText = new EditText(context);
        mEditText.setId(R.id.chatting_content_et);
        mEditText.setMaxLines(4);
        // Width 0 with weight 1 lets the text field take whatever width the fixed 36dp buttons and
        // the send button leave over.
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mBiaoqing = new ImageView(context);
        mBiaoqing.setId(R.id.chatting_smiley_btn);
        mBiaoqing.setImageResource(R.drawable.emoji_1_3);
        mBiaoqing.setContentDescription("表情");
        row.addView(mBiaoqing, new LayoutParams(dp(36), dp(36)));

        mChattingAttach = new ImageView(context);
        mChattingAttach.setId(R.id.chatting_attach_btn);
        mChattingAttach.setImageResource(R.drawable.more);
        mChattingAttach.setContentDescription("更多");
        row.addView(mChattingAttach, new LayoutParams(dp(36), dp(36)));

        mChattingSend = new Button(context);
        mChattingSend.setId(R.id.chatting_send_btn);
        mChattingSend.setText(R.string.chatting_send);
        // Send starts hidden. afterTextChanged swaps it with the more button as soon as the text
        // is non-empty.
        mChattingSend.setVisibility(GONE);
        row.addView(mChattingSend, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        mChattingBottomPanel = new FrameLayout(context);
        mChattingBottomPanel.setVisibility(GONE);
        // The frame starts hidden, so the footer starts in MODE_TEXT even though the panels inside
        // it are still visible.
        addView(mChattingBottomPanel, new LayoutParams(LayoutParams.MATCH_PARENT, dp(220)));

        mVoicePanel = new LinearLayout(context);
        mVoicePanel.setOrientation(VERTICAL);
        mVoicePanel.setGravity(Gravity.CENTER);
        mRecordTips = new TextView(context);
        mRecordTips.setGravity(Gravity.CENTER);
        mVoicePanel.addView(mRecordTips, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        Button talk = new Button(context);
        talk.setId(R.id.voice_record_bt);
        talk.setText("按住 说话");
        mVoicePanel.addView(talk, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mChattingBottomPanel.addView(mVoicePanel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mChatFooterPanel = new SmileyPanel(context);
        mChattingBottomPanel.addView(mChatFooterPanel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mAppPanel = new GridView(context);
        mAppPanel.setNumColumns(4);
        mAppPanel.setAdapter(new ItemAdapter());
        // All three panels stay visible inside the hidden frame until the first showPanel call.
        // togglePanel checks the frame's visibility as well, so that initial state counts as
        // nothing shown.
        mChattingBottomPanel.addView(mAppPanel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told on both opening and closing, with true only when the voice
                // panel is now shown.
                boolean show = togglePanel(mVoicePanel);
                if (mFooterListener != null) {
                    mFooterListener.onChattingVoiceClick(show);
                }
            }
        });
        mBiaoqing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the voice switch, opening or closing the smiley panel is not reported to
                // the listener.
                togglePanel(mChatFooterPanel);
            }
        });
        mChattingAttach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(mAppPanel);
            }
        });
        mChattingSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFooterListener != null) {
                    // Sends the current text and then clears the field. Clearing runs
                    // afterTextChanged, which hides send and brings back the more button.
                    mFooterListener.OnSendTextMessageRequest(mEditText.getText().toString());
                }
                setEditTextNull();
            }
        });
        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap in the text field closes whichever panel is open, so getMode goes back to
                // MODE_TEXT before the listener hears of edit mode.
                hideBottomPanel();
                if (mFooterListener != null) {
                    mFooterListener.OnInEditMode();
                }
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
                // Runs on every change, including setText and setEditTextNull. It passes the live
                // Editable, not a copy, to the listener.
                boolean empty = s.length() == 0;
                mChattingAttach.setVisibility(empty ? VISIBLE : GONE);
                mChattingSend.setVisibility(empty ? GONE : VISIBLE);
                if (mFooterListener != null) {
                    mFooterListener.OnUpdateTextOutBoxRequest(s);
                }
            }
        });
        talk.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without a listener the touch is not consumed, so the button handles it as a
                // normal press.
                if (mFooterListener == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press asks the listener to prepare recording and then to start it, in
                        // that order.
                        mFooterListener.OnVoiceRcdInitReuqest();
                        mFooterListener.OnVoiceRcdStartRequest();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The release point is in the button's own coordinates. On a 200x80
                        // button, a release at (120, 40) stops the recording, while one at (210,
                        // 40) or (120, -5) cancels it.
                        boolean inside = event.getX() >= 0 && event.getY() >= 0
                                && event.getX() <= v.getWidth() && event.getY() <= v.getHeight();
                        if (inside) {
                            mFooterListener.OnVoiceRcdStopRequest();
                        } else {
                            mFooterListener.OnVoiceRcdCancelRequest();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        // A gesture taken away by the system is treated as a cancel.
                        mFooterListener.OnVoiceRcdCancelRequest();
                        return true;
                    default:
                        // Moves are consumed so the gesture stays with this button. Sliding
                        // outside only matters at the moment of release.
                        return true;
                }
            }
        });
        mChatFooterPanel.setOnEmojiClickListener(new SmileyPanel.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // getSelectionStart is -1 when the field has no selection, so the max() inserts
                // the emoji at the start instead of at an invalid index.
                mEditText.getText().insert(Math.max(0, mEditText.getSelectionStart()), emoji);
            }
        });
        mAppPanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClicked(position);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 36dp at density 1.5 gives 54.5, which becomes 54, and at
     * density 2.625 gives 95.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the panel alone, or hides it when it is the one shown; whether it is shown now. */
    private boolean togglePanel(View panel) {
        // Hides only when the frame is shown and this very panel is the visible one. With smileys
        // open, tapping more switches to the grid, and tapping more again closes the frame.
        boolean show = !(mChattingBottomPanel.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE);
        if (show) {
            showPanel(panel);
        } else {
            hideBottomPanel();
        }
        return show;
    }

    private void showPanel(View panel) {
        // Sets every panel, so exactly one is visible however the panels were left before.
        mVoicePanel.setVisibility(panel == mVoicePanel ? VISIBLE : GONE);
        mChatFooterPanel.setVisibility(panel == mChatFooterPanel ? VISIBLE : GONE);
        mAppPanel.setVisibility(panel == mAppPanel ? VISIBLE : GONE);
        mChattingBottomPanel.setVisibility(VISIBLE);
    }

    private void onItemClicked(int position) {
        if (mPanelListener == null) {
            return;
        }
        // Looks the item up by grid position, which matches the adapter's order over the same
        // list.
        AppPanelControl.Item item = mItems.get(position);
        // Album and camera items are matched by their name resource and get their own callbacks.
        // Every other item goes to onPanleItemClick.
        if (item.getNameRes() == R.string.app_panel_pic) {
            mPanelListener.OnSelectImageReuqest();
        } else if (item.getNameRes() == R.string.app_panel_tackpic) {
            mPanelListener.OnTakingPictureRequest();
        } else {
            mPanelListener.onPanleItemClick(0, position, itemName(item));
        }
    }

    private String itemName(AppPanelControl.Item item) {
        // An item's own name string wins over its name resource.
        return item.getName() != null ? item.getName() : getContext().getString(item.getNameRes());
    }

    /** What is shown now (MODE_*). */
    public int getMode() {
        // Returns MODE_TEXT whenever the frame is hidden, whichever panel is still marked visible
        // inside it.
        if (mChattingBottomPanel.getVisibility() != VISIBLE) {
            return MODE_TEXT;
        }
        if (mVoicePanel.getVisibility() == VISIBLE) {
            return MODE_VOICE;
        }
        return mChatFooterPanel.getVisibility() == VISIBLE ? MODE_SMILEY : MODE_APP;
    }

    /** Shows what the mode names: MODE_TEXT puts the cursor in the input, the others their panel. */
    public void setMode(int mode) {
        if (mode == MODE_VOICE) {
            showPanel(mVoicePanel);
        } else if (mode == MODE_SMILEY) {
            showPanel(mChatFooterPanel);
        } else if (mode == MODE_APP) {
            showPanel(mAppPanel);
        } else {
            // Any value that is not one of the three panel modes is treated as MODE_TEXT.
            hideBottomPanel();
            mEditText.requestFocus();
        }
    }

    public boolean isButtomPanelNotVisibility() {
        return mChattingBottomPanel.getVisibility() != VISIBLE;
    }

    public void hideBottomPanel() {
        mChattingBottomPanel.setVisibility(GONE);
    }

    public CCPChattingfooterBar getChattingfooterBar() {
        return mFooterBar;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setOnChattingFooterLinstener(CCPChattingfooterBar.OnChattingFooterLinstener listener) {
        mFooterListener = listener;
    }

    public void setOnChattingPanelClickListener(OnChattingPanelClickListener listener) {
        mPanelListener = listener;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void addItems(AppPanelControl.Item... items) {
        addItems(Arrays.asList(items));
    }

    public void addItems(List<AppPanelControl.Item> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        // Refreshes even when items is null, so calling this with null just redraws the grid.
        refreshAppPanel();
    }

    /**
     * The cast holds because the constructor sets an ItemAdapter on the grid.
     */
    public void refreshAppPanel() {
        ((BaseAdapter) mAppPanel.getAdapter()).notifyDataSetChanged();
    }

    /** Messages go (true) or stop going to burn after reading; the chat keeps the choice. */
    public void switc2BurnhMode(boolean burn) {
        // Compares before setting, so the listener hears only real changes. Tapping the bar while
        // burn mode is already off calls nothing.
        boolean changed = mFooterBar.isBurnMode() != burn;
        mFooterBar.setBurnMode(burn);
        if (changed && mFooterListener != null) {
            // The listener receives the new burn state, not the tapped view's state.
            mFooterListener.onChattingAttachClick(burn);
        }
    }

    public void switchChattingPanel(String name) {
        // Only stores the name on the smiley panel, which does not use it for what the grid shows.
        mChatFooterPanel.setPanelName(name);
    }

    public void initSmileyPanel() {
        // The smiley grid stays empty until this runs, because the constructors never fill it.
        mChatFooterPanel.init();
    }

    // ---- the text

    public String getEditText() {
        return mEditText.getText().toString();
    }

    public void setEditText(String text) {
        mEditText.setText(text);
        // Puts the cursor after the last character of the new text.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setEditTextNull() {
        // Setting empty text runs afterTextChanged, so send hides and more shows again.
        mEditText.setText("");
    }

    public String getLastText() {
        // Returns the field's current text, the same as getEditText, and not mLastContent.
        return mEditText.getText().toString();
    }

    public void setLastText(String text) {
        // Behaves like setEditText, with the cursor at the end and no @name flag.
        setEditText(text);
    }

    /** Puts the text with the cursor at selection; atSomeone marks it as an @name insertion. */
    public void setLastText(String text, int selection, boolean atSomeone) {
        mSettingAtSomeone = atSomeone;
        mEditText.setText(text);
        // Clamps the cursor into 0..length. For text "@Ann " (length 5), a selection of 9 becomes
        // 5 and -1 becomes 0.
        mEditText.setSelection(Math.max(0, Math.min(selection, text.length())));
        // Resets the flag at once, so only the watcher calls made during setText see it set.
        mSettingAtSomeone = false;
    }

    public int getSelectionStart() {
        return mEditText.getSelectionStart();
    }

    /** The character before the cursor, or 0. */
    public char getCharAtCursor() {
        int pos = mEditText.getSelectionStart();
        // For "hi@" with the cursor at 3 this returns '@'. With the cursor at 0, or -1 when there
        // is no selection, it returns the char with value 0.
        return pos > 0 && pos <= mEditText.length() ? mEditText.getText().charAt(pos - 1) : 0;
    }

    public String getLastContent() {
        return mLastContent;
    }

    public void setLastContent(String content) {
        mLastContent = content;
    }

    public int getInsertPos() {
        return mInsertPos;
    }

    public void setInsertPos(int insertPos) {
        mInsertPos = insertPos;
    }

    public boolean isSetAtSomeoneing() {
        return mSettingAtSomeone;
    }

    // ---- whom the text mentions

    public void setAtSomebody(String name) {
        mAtSomebody = name;
    }

    public String getAtSomebody() {
        return mAtSomebody;
    }

    public void putSomebody(String userId) {
        // Skips null, empty and already listed ids, keeping the first-added order.
        if (!TextUtils.isEmpty(userId) && !mSomebody.contains(userId)) {
            mSomebody.add(userId);
        }
    }

    public String[] getAtSomeBodyArray() {
        // Returns null rather than an empty array when no one is mentioned.
        return mSomebody.isEmpty() ? null : mSomebody.toArray(new String[mSomebody.size()]);
    }

    public void clearSomeBody() {
        mSomebody.clear();
        // Clears both the id list and the single @name.
        mAtSomebody = null;
    }

    // ---- recording

    /** Recording starts: the voice panel is shown with its tips. */
    public void showVoiceRecordWindow(int height) {
        // Switches to the voice panel whatever panel or text mode was shown, then sets the tip.
        showPanel(mVoicePanel);
        mRecordTips.setText("松开 发送");
    }

    public void showVoiceRecording() {
        mRecordTips.setText("正在录音…");
    }

    /** The loudness (0..1 or in dB) as a bar of up to ten marks. */
    public void displayAmplitude(double amplitude) {
        // Values above 1 are read as decibels and divided by 10, and others as a fraction times
        // 10, then clamped to 0..10 and truncated. So 0.37 gives 3 marks, 65 gives 6, exactly 1
        // gives 10, 150 gives 10, and 1.5 gives 0.
        int marks = (int) Math.max(0, Math.min(10, amplitude > 1 ? amplitude / 10 : amplitude * 10));
        StringBuilder bar = new StringBuilder("正在录音 ");
        for (int i = 0; i < marks; i++) {
            bar.append('|');
        }
        mRecordTips.setText(bar);
    }

    public void recordFinish() {
        mRecordTips.setText("");
    }

    public void tooShortPopuWindow() {
        mRecordTips.setText("说话时间太短");
    }

    public void dismissPopuWindow() {
        mRecordTips.setText("");
    }

    public void onDestory() {
        // After this every click and touch handler finds a null listener and does nothing, and the
        // talk button's touches pass through unconsumed.
        mFooterListener = null;
        mPanelListener = null;
        mActivity = null;
    }

    /**
     * Draws each item as one TextView with its icon above its name.
     */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public AppPanelControl.Item getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row only when it is a TextView, and otherwise makes a new one.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            AppPanelControl.Item item = getItem(position);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, dp(8), 0, dp(8));
            view.setText(itemName(item));
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
            return view;
        }
    }
}
