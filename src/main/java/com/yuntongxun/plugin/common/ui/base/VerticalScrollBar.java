/*
 * An abstract vertical index bar that draws the letters a subclass supplies in equal rows and maps
 * touches to a letter. The constructor calls the subclass's init, which fills letters, mMultiple
 * and mFloatBoxWidth. It then inflates the subclass's popup layout into a square popup sized from
 * mFloatBoxWidth. While a finger is down or moving, the letter of the touched row is shown in the
 * popup and passed to the listener. On release or cancel the background is cleared and the popup
 * is dismissed 600 ms later.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;

public abstract class VerticalScrollBar extends View {

    /**
     * Filled by the subclass in init; onDraw and onTouchEvent read it, so it must be non-null
     * before the first draw or touch.
     */
    protected String[] letters = null;

    /**
     * Side length of the square popup, converted through DensityUtil before use.
     */
    protected int mFloatBoxWidth;

    private Paint mPaint = null;

    private int mIndex;

    private RXPopupWindow mPopupWindow;

    private float mTextSize;

    private float mLetterY;

    private TextView mTextView = null;

    /**
     * Row pitch as a multiple of the text size: each letter row is mTextSize * mMultiple tall.
     */
    protected float mMultiple;

    private OnLettersTouchListener mLetterListener;

    public interface OnLettersTouchListener {
        void onLetter(String value);
    }

    public VerticalScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.InitializeCanvas(context);
    }

    public VerticalScrollBar(Context context) {
        super(context);
        this.InitializeCanvas(context);
    }

    private void InitializeCanvas(Context context) {
        // init runs first so mFloatBoxWidth is set before the popup is sized.
        this.init();

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        View view = inflate(context, getFloatLayoutId(), null);

        int widthHeight = DensityUtil.getDisplayMetrics(context, mFloatBoxWidth);
        mPopupWindow = new RXPopupWindow(view, widthHeight, widthHeight);

        mTextView = (TextView) view.findViewById(R.id.show_head_toast_text);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xff858c94); // 设置颜色
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected abstract void init();

    protected abstract int getFloatLayoutId();

    public void setOnLettersTouchListener(OnLettersTouchListener listener) {
        this.mLetterListener = listener;
    }

    public void releaseLetterTouchListener() {
        mLetterListener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();// 获取对应高度
        int width = getMeasuredWidth();// 获取对应宽度
        // The text size is chosen so that letters.length rows, each mMultiple times the size, fill
        // the height. For example, height 520 with 26 letters and mMultiple 1.0 gives 20 px text
        // with baselines at 20, 40 and so on up to 520.
        mTextSize = height / (float) (letters.length * mMultiple);
        mPaint.setTextSize(mTextSize);
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], width / 2.0f, mTextSize + i * mTextSize * mMultiple, mPaint);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Y is clamped to the view's height so the computed index stays within the rows.
            mLetterY = event.getY();
            if (mLetterY < 0) mLetterY = 0;
            if (mLetterY > getMeasuredHeight()) mLetterY = getMeasuredHeight();
            setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ytx_scrollbar_bg));
            // The row index is Y divided by the row pitch. With the example above, Y 105 gives
            // index 5, and Y 520 gives 26, which is clamped to 25.
            mIndex = (int) (mLetterY / (mTextSize * mMultiple));
            if(mIndex >= letters.length) mIndex = letters.length - 1;

            if (mIndex != -1) {
                mTextView.setText(letters[mIndex]);
            } else {
                mTextView.setText(R.string.ytx_scroll_bar_search);
            }
            mPopupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
            if (mLetterListener != null) {
                if (mIndex != -1) {
                    mLetterListener.onLetter(letters[mIndex]);
                } else {
                    mLetterListener.onLetter(getContext().getString(R.string.ytx_scroll_bar_search));
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundResource(0);
            dismissPopup();
        }
        // Redraws after every event and returns true, so this view consumes the whole gesture.
        invalidate();
        return true;
    }

    private void dismissPopup() {
        // Dismissal is delayed 600 ms after lift, and dismissRunnable checks that the popup is
        // still showing before dismissing it.
        handler.postDelayed(dismissRunnable, 600);
    }

    private Handler handler = new Handler();

    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    };
}
