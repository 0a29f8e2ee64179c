/*
 * Builds a horizontal title bar from an inflated layout with a left icon and text, a centered
 * title with an optional subtitle, and a right icon or text that can be swapped for a progress
 * indicator. Shared static drawables and colors style each bar when it is constructed, so they
 * must be assigned before the bar is created. Callers usually configure the bar through a
 * setTopBarToStatus overload, and every overload ends in one of the two full forms. Those forms
 * store the click listener first and attach it to each shown part. They then set the title, which
 * reuses the stored listener and installs a touch delegate once layout has run.
 */
package com.solrenor.imlib.chatting.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;

/**
 * A LinearLayout that inflates its children into itself, so the finders below search the inflated
 * hierarchy through this view.
 */
public class IMTopBar extends LinearLayout {

    /**
     * Remembers which arrow the title shows. It starts as true, so a first call to
     * setMiddleBtnArrowUp(true, false) returns early and draws no arrow; passing force as true
     * draws it.
     */
    private boolean mArrowUp = true;

    /**
     * A middleSubFlag value of 2 hides the subtitle even when subtitle text is given.
     */
    public static final int SHOW_SUTITLE = 0x2;

    private ImageView mLeftButton;
    private TextView mMiddleButton;
    private ImageView mRightButton;
    private TextView mLeftText;
    private TextView mRightText;
    private LinearLayout mRootView;
    private TextView mMiddleSub;
    private Context mContext;
    /**
     * These static styles are shared by every bar. They are read in initView, so changing them
     * later affects only bars created afterward. mLeftIcon is also reapplied on each full
     * setTopBarToStatus call.
     */
    public static Drawable mBackground;
    public static ColorStateList mTitleTextColor;
    public static ColorStateList mTitleSubTextColor;
    public static ColorStateList mRightTextColor;
    public static Drawable mLeftIcon;
    /**
     * Holds the last listener passed to setTopBarToStatus. setTitle attaches it to the title, so a
     * title set before any status call gets a null listener.
     */
    private View.OnClickListener mClickListener;
    private View.OnLongClickListener mLongClickListener;


    public IMTopBar(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public IMTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Attaching to this bar makes inflate return the bar itself, so contentView.findViewById
        // searches the inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.common_view_top_bar, this, true);

        mLeftButton = (ImageView) contentView.findViewById(R.id.btn_left);
        mMiddleButton = (TextView) contentView.findViewById(R.id.btn_middle);
        mMiddleSub = (TextView) contentView.findViewById(R.id.btn_middle_sub);
        mRightButton = (ImageView) contentView.findViewById(R.id.btn_right);
        mLeftText = (TextView) contentView.findViewById(R.id.text_left);
        mRightText = (TextView) contentView.findViewById(R.id.text_right);
        mRootView = (LinearLayout) contentView.findViewById(R.id.common_top_wrapper);
        // Each style is applied only when both the view and the static value exist, so a layout
        // without one of these ids, or an unset style, is skipped rather than causing a crash.
        if (mRootView != null && mBackground != null) {
            mRootView.setBackgroundDrawable(mBackground);
        }
        if (mMiddleButton != null && mTitleTextColor != null) {
            mMiddleButton.setTextColor(mTitleTextColor);
        }
        if (mMiddleSub != null && mTitleSubTextColor != null) {
            mMiddleSub.setTextColor(mTitleSubTextColor);
        }
        if (mLeftButton != null && mLeftIcon != null) {
            mLeftButton.setImageDrawable(mLeftIcon);
        }
        if (mRightText != null && mRightTextColor != null) {
            mRightText.setTextColor(mRightTextColor);
        }
    }

    /**
     * A flag of 1 also makes the whole bar clickable with the root listener. A flag of 2 always
     * hides the subtitle. Any other flag shows the subtitle only when sub is non-empty.
     */
    private void setMiddleSubTitle(int flag, String title, String sub, View.OnClickListener rootClickListener) {
        if (flag == 1) {
            setOnClickListener(rootClickListener);
        }
        setTitle(title);
        if (!TextUtils.isEmpty(sub) && flag != SHOW_SUTITLE) {
            //添加二级title
            mMiddleSub.setText(sub);
            mMiddleSub.setVisibility(VISIBLE);
            mMiddleSub.setOnClickListener(rootClickListener);
        } else {
            mMiddleSub.setVisibility(GONE);
        }
    }

    /**
     * An empty or null subtitle hides the line with GONE, so the title can take its space.
     */
    public void setMiddleSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            mMiddleSub.setText(subTitle);
            mMiddleSub.setVisibility(VISIBLE);
        } else {
            mMiddleSub.setVisibility(GONE);
        }
    }


    /**
     * Hides both right controls and shows the progress view in their place. setRightVisible
     * reverses this.
     */
    public void showTopProgressbar() {
        mRightButton.setVisibility(View.GONE);
        mRightText.setVisibility(View.GONE);
        RelativeLayout topProgressbar = (RelativeLayout) findViewById(R.id.top_progressbar);
        topProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Passing -1 hides the right icon. Any other value is treated as a drawable resource and gets
     * the standard horizontal padding.
     */
    public void setRightButtonRes(int res) {
        if (res == -1) {
            mRightButton.setVisibility(View.GONE);
        } else {
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.btn_topbar_paddingHorizontal);
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setImageResource(res);
            mRightButton.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Passing null hides the right text. Non-null text changes only the content, so text hidden
     * earlier stays hidden until something makes it visible, such as setRightVisible.
     */
    public void setRightButtonText(String text) {
        if (text == null) {
            mRightText.setVisibility(GONE);
        } else {
            mRightText.setText(text);
        }

    }

    /**
     * The dot view is looked up on each call, so the layout must contain topbar_update_point, or
     * this throws.
     */
    public void setTopbarUpdatePoint(boolean visible) {
        View point = findViewById(R.id.topbar_update_point);
        if (visible) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
    }

    /**
     * Makes both right controls visible at once, even if only one of them was configured, and
     * hides the progress view.
     */
    public void setRightVisible() {
        mRightButton.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.VISIBLE);
        RelativeLayout topProgressbar = (RelativeLayout) findViewById(R.id.top_progressbar);
        topProgressbar.setVisibility(View.GONE);
    }

    public void setTopbarRightPoint(boolean visible) {
        View point = findViewById(R.id.right_point);
        if (visible) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
    }

    public ImageView getLeftButton() {
        return mLeftButton;
    }

    public ImageView getRightButton() {
        return mRightButton;
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public void setFront() {
        bringToFront();
    }

    /**
     * Returns early when the arrow is unchanged, unless force is true. The arrow is placed to the
     * right of the title text with a padding of 5 dp converted to pixels.
     */
    public void setMiddleBtnArrowUp(boolean arrowUp, boolean force) {
        if (mArrowUp == arrowUp && !force) {
            return;
        }
        mArrowUp = arrowUp;
        int arrowId = R.drawable.common_top_bar_arrow_down;
        if(mArrowUp) {
            arrowId = R.drawable.common_top_bar_arrow_up;
        }
        Drawable arrow = mContext.getResources().getDrawable(arrowId);
        // Bounds are set to the intrinsic size, which matches what
        // setCompoundDrawablesWithIntrinsicBounds applies next.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        mMiddleButton.setCompoundDrawablePadding(DensityUtil.dip2px(5));
        mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    public void setMiddleBtnPadding(int padding) {

        if (mMiddleButton != null) {
            mMiddleButton.setPadding(padding, 0, padding, 0);
        }
    }

    public void setRightBtnEnable(boolean enable) {
        mRightButton.setEnabled(enable);
        mRightText.setEnabled(enable);
    }

    /**
     * An empty title is made INVISIBLE, not GONE, so the title keeps its layout space, and the
     * listener and touch delegate are left unchanged.
     */
    public void setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            mMiddleButton.setVisibility(INVISIBLE);
            return;
        }
        mMiddleButton.setText(text);
        mMiddleButton.setVisibility(VISIBLE);
        mMiddleButton.setOnClickListener(mClickListener);
        doSetTouchDelegate();
    }

    /**
     * Color and size are applied even when the text is empty. setTextSize with a plain number
     * reads it as scaled pixels.
     */
    public void setTitle(String text, int color, int size) {

        setTitle(text);
        mMiddleButton.setTextColor(color);
        mMiddleButton.setTextSize(size);
    }

    /**
     * Runs after layout through post, because width and height are still 0 before measuring. For a
     * title 200 pixels wide and 48 high, touches within x 50 to 150 and y 0 to 48 are sent to the
     * subtitle view.
     */
    private void doSetTouchDelegate() {
        final TextView middleBtn = mMiddleButton;
        post(new Runnable() {

            @Override
            public void run() {
                Rect bounds = new Rect();
                bounds.left = middleBtn.getWidth() / 4;
                bounds.right = (middleBtn.getWidth() * 3) / 4;
                bounds.top = 0;
                bounds.bottom = middleBtn.getHeight();
                middleBtn.setTouchDelegate(new TouchDelegate(bounds, mMiddleSub));
            }
        });
    }


    /**
     * Passing -1 clears the title's compound drawables. Any other resource is drawn to the left of
     * the title text.
     */
    public void setTitleDrawable(int topDrawable) {
        if (topDrawable != -1) {
            mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(topDrawable), null, null, null);
        } else {
            mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * A titleRes of -1 gives an empty title, which leaves the title invisible. Left and right
     * texts are null, so only icons are shown.
     */
    public void setTopBarToStatus(
            int middleSubFlag
            , int leftBtnRes
            , int rightBtnRes
            , int titleRes
            , View.OnClickListener listener) {
        String title = "";
        if (titleRes != -1) {
            title = getResources().getString(titleRes);
        }
        setTopBarToStatus(middleSubFlag, leftBtnRes, rightBtnRes,
                null, null, title, "", listener);
    }

    public void setTopBarToStatusCount(
            int middleSubFlag
            , int leftBtnRes
            , int rightBtnRes
            , int titleRes
            , View.OnClickListener listener, int count) {

        String title = "";
        if (titleRes != -1) {
            // The title resource is used as a format string with count as its argument, for
            // example "Members (%d)" with a count of 3 gives "Members (3)".
            title = getResources().getString(titleRes, count);
        }
        setTopBarToStatus(middleSubFlag, leftBtnRes, rightBtnRes,
                null, null, title, "", listener);
    }


    public void setTopBarToStatus(
            int middleSubFlag
            , int leftBtnRes
            , int rightBtnRes
            , String title
            , View.OnClickListener listener) {
        setTopBarToStatus(middleSubFlag, leftBtnRes, rightBtnRes,
                null, null, title, "", listener);
    }

    public void setTopBarToStatus(
            int middleSubFlag
            , int leftBtnRes
            , int rightBtnRes
            , String title
            , View.OnClickListener listener, View.OnLongClickListener longClickListener) {
        setTopBarToStatus(middleSubFlag, leftBtnRes, rightBtnRes,
                null, null, title, "", listener, longClickListener);
    }

    /**
     * The right side shows text only. The right icon resource is -1, so no background is applied.
     */
    public void setTopBarToStatus(int middleSubFlag
            , int leftBtnRes, String rightText, String title
            , View.OnClickListener listener) {
        setTopBarToStatus(middleSubFlag, leftBtnRes, -1,
                null, rightText, title, "", listener);
    }

    public void setTopBarToStatus(int middleSubFlag
            , int leftBtnRes, int rightBtnRes
            , String leftText, String rightText
            , String title, String subTitle,
                                  View.OnClickListener rootClickListener) {
        // The listener must be stored before setMiddleSubTitle runs at the end, because setTitle
        // attaches mClickListener to the title.
        mClickListener = rootClickListener;
        if (mRootView != null) {
            mRootView.setOnClickListener(mClickListener);
        }

        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.btn_topbar_paddingHorizontal);
        // The left icon view is also shown when only leftText is given. Resource ids of 0 or below
        // count as no icon.
        mLeftButton.setVisibility((leftBtnRes > 0 || leftText != null) ? View.VISIBLE : View.GONE);
        mLeftText.setVisibility((leftText == null) ? View.GONE : View.VISIBLE);
        if (leftText != null) {
            mLeftText.setText(leftText);
            mLeftText.setOnClickListener(mClickListener);
        }

        if (leftBtnRes > 0) {
            mLeftButton.setImageResource(leftBtnRes);
            mLeftButton.setPadding(padding, 0, padding, 0);
            mLeftButton.setVisibility(VISIBLE);
            mLeftButton.setOnClickListener(mClickListener);
        }

        // A shared mLeftIcon replaces any leftBtnRes image set just above.
        if (mLeftButton != null && mLeftIcon != null) {
            mLeftButton.setImageDrawable(mLeftIcon);
        }

        // 右边按钮是图片 并且没有文本
        if (rightBtnRes > 0 && rightText == null) {
            mRightText.setVisibility(GONE);
            mRightButton.setImageResource(rightBtnRes);
            mRightButton.setPadding(padding, 0, padding, 0);
            mRightButton.setVisibility(VISIBLE);
            mRightButton.setOnClickListener(mClickListener);
        } else { // 右边按钮是文本
            mRightButton.setVisibility(GONE);
            if (rightText != null) {
                mRightButton.setVisibility(GONE);
                mRightText.setText(rightText);
                mRightText.setVisibility(VISIBLE);
                mRightText.setOnClickListener(mClickListener);
            } else {
                mRightText.setVisibility(GONE);
            }

            // When a resource is given alongside text, it becomes the text's background instead of
            // a separate icon.
            if (rightBtnRes > 0) {
                mRightText.setBackgroundResource(rightBtnRes);
                mRightText.setPadding(padding, 0, padding, 0);
            }
        }

        setMiddleSubTitle(middleSubFlag, title, subTitle, mClickListener);
    }

    /**
     * Uses GONE, unlike setTitle, so a hidden title gives up its layout space.
     */
    public void showMiddleButton(boolean show) {
        mMiddleButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    /**
     * Matches the form above, but also stores a long-click listener. That listener is attached
     * only to the right icon when the icon is shown, and text-only right controls get no
     * long-click handling.
     */
    public void setTopBarToStatus(int middleSubFlag
            , int leftBtnRes, int rightBtnRes
            , String leftText, String rightText
            , String title, String subTitle,
                                  View.OnClickListener rootClickListener
            , View.OnLongClickListener longClickListener) {

        mClickListener = rootClickListener;
        mLongClickListener = longClickListener;
        if (mRootView != null) {
            mRootView.setOnClickListener(mClickListener);
        }

        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.btn_topbar_paddingHorizontal);
        mLeftButton.setVisibility((leftBtnRes > 0 || leftText != null) ? View.VISIBLE : View.GONE);
        mLeftText.setVisibility((leftText == null) ? View.GONE : View.VISIBLE);
        if (leftText != null) {
            mLeftText.setText(leftText);
            mLeftText.setOnClickListener(mClickListener);
        }

        if (leftBtnRes > 0) {
            mLeftButton.setImageResource(leftBtnRes);
            mLeftButton.setPadding(padding, 0, padding, 0);
            mLeftButton.setVisibility(VISIBLE);
            mLeftButton.setOnClickListener(mClickListener);
        }

        if (mLeftButton != null && mLeftIcon != null) {
            mLeftButton.setImageDrawable(mLeftIcon);
        }

        // 右边按钮是图片 并且没有文本
        if (rightBtnRes > 0 && rightText == null) {
            mRightText.setVisibility(GONE);
            mRightButton.setImageResource(rightBtnRes);
            mRightButton.setPadding(padding, 0, padding, 0);
            mRightButton.setVisibility(VISIBLE);
            mRightButton.setOnClickListener(mClickListener);
            mRightButton.setOnLongClickListener(mLongClickListener);
        } else { // 右边按钮是文本
            mRightButton.setVisibility(GONE);
            if (rightText != null) {
                mRightButton.setVisibility(GONE);
                mRightText.setText(rightText);
                mRightText.setVisibility(VISIBLE);
                mRightText.setOnClickListener(mClickListener);
            } else {
                mRightText.setVisibility(GONE);
            }

            if (rightBtnRes > 0) {
                mRightText.setBackgroundResource(rightBtnRes);
                mRightText.setPadding(padding, 0, padding, 0);
            }
        }

        // Runs last so the title and subtitle pick up the listener stored at the top of this
        // method.
        setMiddleSubTitle(middleSubFlag, title, subTitle, mClickListener);
    }
}
