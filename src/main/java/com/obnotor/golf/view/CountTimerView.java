/*
 * Shows a countdown as pairs of digit TextViews, driven by an inner CountDownTimer that ticks once
 * per second. setTime cancels any running timer and starts a new one. Each onTick splits the
 * remaining seconds into hours, minutes and seconds, or puts days first in day mode, and writes
 * one digit per TextView. The four separator TextViews switch between colons and unit characters
 * according to isText. onTick overwrites the shared digit fields on every tick, and when the timer
 * ends the registered stopListener is notified.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotor.golf.R;

public class CountTimerView extends LinearLayout {

    /**
     * Eight digit TextViews hold, left to right, four two-digit pairs; the fourth pair
     * (tvFour_sec, tvFour_Unit) is only filled in day mode, where the pairs mean days, hours,
     * minutes and seconds.
     */
    private TextView tvHourDecade;
    private TextView tvHourUnit;
    private TextView tvMinDecade;
    private TextView tvMinUnit;
    private TextView tvSecDecade;
    private TextView tvSecUnit;
    private TextView tvFour_sec;
    private TextView tvFour_Unit;
    /**
     * tvOne to tvFour follow each digit pair and show either a colon or a unit character, as
     * chosen in onTick.
     */
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;

    /**
     * Recomputed by onTick on every tick as a quotient or remainder by 10, so 100 hours or more
     * gives a decade of 10 or more and a two-character text.
     */
    private int hour_decade;
    private int hour_unit;
    private int min_decade;
    private int min_unit;
    private int sec_decade;
    private int sec_unit;
    /**
     * onTick uses the day layout only while this is true and more than one day remains.
     */
    private boolean isTimeDay;
    /**
     * Remaining duration in whole seconds, as last passed to setTime.
     */
    private long time;
    private Context context;
    /**
     * When true, separators show colons instead of unit characters; onTick reads it on every tick,
     * so a change takes effect on the next tick.
     */
    public boolean isText;

    public interface stopListener {
        void isStop();
    }

    private stopListener listener;

    /**
     * The running timer; setTime replaces it and onFinish cancels it.
     */
    private MyCount mc;
    private int days_decade;
    private int days_unit;

    /**
     * Registers the callback that onFinish invokes; it must be set before the countdown ends,
     * since onFinish calls it without checking for null.
     */
    public void getStopListener(stopListener listener) {
        this.listener = listener;
    }

    public boolean isText() {
        return isText;
    }

    public void setText(boolean text) {
        isText = text;
    }

    public int textColor;

    /**
     * Stores the colour and applies it to all twelve TextViews, which exist from the constructor
     * on, so this can be called at any time after construction.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.tvHourDecade.setTextColor(textColor);
        this.tvHourUnit.setTextColor(textColor);
        this.tvMinDecade.setTextColor(textColor);
        this.tvMinUnit.setTextColor(textColor);
        this.tvSecDecade.setTextColor(textColor);
        this.tvSecUnit.setTextColor(textColor);
        this.tvFour_sec.setTextColor(textColor);
        this.tvFour_Unit.setTextColor(textColor);
        this.tvOne.setTextColor(textColor);
        this.tvTwo.setTextColor(textColor);
        this.tvThree.setTextColor(textColor);
        this.tvFour.setTextColor(textColor);
    }

    public CountTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this view as the parent makes the digit views children of this
        // LinearLayout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_home_timmer, this);
        // Attributes are read by index: 0 is the text colour (default opaque white), 3 the text
        // size (default 10) and 1 a background drawable; the values are copied out before the
        // array is recycled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountTimerView);
        int textColor = array.getColor(0, 0XFFFFFFFF);
        int testSize = array.getInteger(3, 10);
        Drawable background = array.getDrawable(1);
        array.recycle();
        tvHourDecade = (TextView) view.findViewById(R.id.tvHourDecade);
        tvHourUnit = (TextView) view.findViewById(R.id.tvHourUnit);
        tvMinDecade = (TextView) view.findViewById(R.id.tvMinDecade);
        tvMinUnit = (TextView) view.findViewById(R.id.tvMinUnit);
        tvSecDecade = (TextView) view.findViewById(R.id.tvSecDecade);
        tvSecUnit = (TextView) view.findViewById(R.id.tvSecUnit);
        tvFour_sec = (TextView) view.findViewById(R.id.tvFour_sec);
        tvFour_Unit = (TextView) view.findViewById(R.id.tvFour_Unit);
        tvOne = (TextView) view.findViewById(R.id.tvOne);
        tvTwo = (TextView) view.findViewById(R.id.tvTwo);
        tvThree = (TextView) view.findViewById(R.id.tvThree);
        tvFour = (TextView) view.findViewById(R.id.tvFour);
        ll1 = (LinearLayout) view.findViewById(R.id.ll1);
        ll2 = (LinearLayout) view.findViewById(R.id.ll2);
        ll3 = (LinearLayout) view.findViewById(R.id.ll3);
        ll4 = (LinearLayout) view.findViewById(R.id.ll4);
        // Only the eight digit views get the attribute size; the four separators keep the size
        // from the layout.
        tvHourDecade.setTextSize(testSize);
        tvHourUnit.setTextSize(testSize);
        tvMinDecade.setTextSize(testSize);
        tvMinUnit.setTextSize(testSize);
        tvSecDecade.setTextSize(testSize);
        tvSecUnit.setTextSize(testSize);
        tvFour_sec.setTextSize(testSize);
        tvFour_Unit.setTextSize(testSize);


        // Without a background attribute the four pair containers are made transparent; a supplied
        // drawable is not applied here.
        if (background == null) {

            ll1.setBackgroundColor(Color.TRANSPARENT);
            ll2.setBackgroundColor(Color.TRANSPARENT);
            ll3.setBackgroundColor(Color.TRANSPARENT);
            ll4.setBackgroundColor(Color.TRANSPARENT);

        }
        tvOne.setTextColor(textColor);     //小时和分钟之间的时间分隔符
        tvTwo.setTextColor(textColor);
        tvThree.setTextColor(textColor);
        tvFour.setTextColor(textColor);

    }

    public void setTime(long time) {

        // Drops the sub-second part before starting, so 90500 ms becomes 90 s and a 90000 ms
        // timer. Each call cancels any previous MyCount, then creates and starts a new one.
        if (mc != null) {
            mc.cancel();
        }
        this.time = (time / 1000);
        mc = new MyCount(this.time * 1000, 1000);
        mc.start();

    }


    /**
     * Each tick rebuilds the whole display from millisUntilFinished, so apart from the digit
     * fields it rewrites, no state carries over between ticks.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 3725 s gives hour 1, min (3725 - 3600) / 60 = 2 and sec 3725 - 3600 - 120 =
            // 5, shown as 01 02 05.
            long value = millisUntilFinished / 1000;
            int hour = (int) (value / 3600);
            int min = (int) ((value - (hour * 60 * 60)) / 60);
            int sec = (int) (value - (hour * 60 * 60) - (min * 60));
            CountTimerView.this.hour_decade = hour / 10;
            CountTimerView.this.hour_unit = hour % 10;
            CountTimerView.this.min_decade = min / 10;
            CountTimerView.this.min_unit = min % 10;
            CountTimerView.this.sec_decade = sec / 10;
            CountTimerView.this.sec_unit = sec % 10;


            // Day mode needs strictly more than 86400 s; exactly one day stays in the hour layout,
            // so 86400 s shows 24 00 00.
            if (value > 24 * 60 * 60 && isTimeDay) {
                tvOne.setText("天");
                tvTwo.setText("时");
                tvThree.setText("分");
                tvFour.setText("秒");

                // Example: 90061 s gives hour 25, min 1 and sec 1; days 25 / 24 = 1 and hour 25 %
                // 24 = 1, shown as 01 01 01 01 across the four pairs.
                int days = hour / 24;
                days_decade = days / 10;
                days_unit = days % 10;
                hour = hour % 24;
                CountTimerView.this.hour_decade = hour / 10;
                CountTimerView.this.hour_unit = hour % 10;

                tvHourDecade.setText(days_decade + "");
                tvHourUnit.setText(days_unit + "");
                tvMinDecade.setText(hour_decade + "");
                tvMinUnit.setText(hour_unit + "");
                tvSecDecade.setText(min_decade + "");
                tvSecUnit.setText(min_unit + "");
                tvFour_sec.setText(sec_decade + "");
                tvFour_Unit.setText(sec_unit + "");

                // In colon mode the first separator keeps its unit character, the next two become
                // colons and the last one is hidden.
                if (isText()) {

                    tvOne.setText("天");
                    tvTwo.setText(":");
                    tvThree.setText(":");
                    tvFour.setVisibility(GONE);
                }

            } else {
                // Three-pair layout: colon mode hides tvThree, while unit mode labels it and makes
                // it visible again in case colon mode hid it.
                if (isText()) {
                    tvOne.setText(":");
                    tvTwo.setText(":");
                    tvThree.setVisibility(GONE);
                } else {
                    tvOne.setText("时");
                    tvTwo.setText("分");
                    tvThree.setText("秒");
                    tvThree.setVisibility(VISIBLE);

                }


                tvHourDecade.setText(hour_decade + "");
                tvHourUnit.setText(hour_unit + "");
                tvMinDecade.setText(min_decade + "");
                tvMinUnit.setText(min_unit + "");
                tvSecDecade.setText(sec_decade + "");
                tvSecUnit.setText(sec_unit + "");
                // The fourth pair and its separator are hidden in the three-pair layout.
                tvFour_sec.setVisibility(GONE);
                tvFour_Unit.setVisibility(GONE);
                tvFour.setVisibility(GONE);

            }

        }

        @Override
        public void onFinish() {
            // Cancels the timer and then calls the listener unconditionally.
            mc.cancel();
            listener.isStop();

        }
    }

}
