/*
 * Lets the user pick a moment between a begin and an end, both cut to whole minutes, in a bottom
 * dialog of five NumberPicker columns. show() sets the shared selected calendar, pulls it into the
 * span, builds the dialog on first use and narrows every column around the selection. Every column
 * change runs onColumnChanged, which reads all columns back into selected, clamps it and narrows
 * the columns again. On confirm, hour and minute are zeroed when they are hidden, and the
 * milliseconds go to the callback.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Bottom dialog for picking a date (and, when asked, a time of day) between a first and a last
 * moment given as "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd"). Every column offers only values that keep
 * the choice inside that span; "确定" hands the choice to the callback in milliseconds.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * The moment the columns show. It is shared by show, the column listeners and the confirm
     * button, and clamp keeps it inside begin..end after every change.
     */
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    /**
     * Read at every show, every column change and every confirm, so changing it between two shows
     * takes effect on the next show.
     */
    private boolean canShowPreciseTime;
    /**
     * Applied to each column every time setRange resets its range.
     */
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;
    private boolean cancelable = true;

    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime) {
        this(context, callback, beginTime, endTime, false);
    }

    /**
     * canShowPreciseTime: whether hours and minutes can be picked too.
     */
    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime, boolean canShowPreciseTime) {
        this.context = context;
        this.callback = callback;
        // Seconds and milliseconds are cleared because the columns can only express minutes, so
        // the values that clamp copies into selected never carry leftover seconds.
        begin.setTimeInMillis(parse(beginTime));
        end.setTimeInMillis(parse(endTime));
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        this.canShowPreciseTime = canShowPreciseTime;
    }

    private static long parse(String time) {
        // "yyyy-MM-dd" is exactly 10 characters, so only longer text such as "2019-05-01 08:30"
        // (16) is read with the hour-minute pattern. Null is handed on as empty text, so the
        // parser is never given null.
        boolean withTime = time != null && time.trim().length() > 10;
        return DateFormatUtils.str2Long(time == null ? "" : time.trim(), withTime);
    }

    /**
     * 是否显示时分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * 只精确到日：不显示时分
     */
    public void setDayShowPreciseTime() {
        this.canShowPreciseTime = false;
    }

    /**
     * 是否允许循环滚动
     */
    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    /**
     * 是否显示弹出动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * 点返回键或窗外是否关闭
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Opens the dialog on the given moment ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"), moved into the
     * allowed span when it lies outside.
     */
    public void show(String dateTime) {
        long time = parse(dateTime);
        // A result of 0 from parse means the text could not be read, and the current moment is
        // used instead.
        selected.setTimeInMillis(time == 0 ? System.currentTimeMillis() : time);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // Clamping before the columns are built makes their first ranges already contain the
        // value.
        clamp();
        // The dialog and its pickers are created once and reused, while visibility, cancelable and
        // animation are applied again on every show.
        if (dialog == null) {
            dialog = createDialog();
        }
        hourPicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // An animation style of 0 means the window opens without animation.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
        // This needs the pickers that createDialog assigns, so it must come after the null check
        // above.
        refreshPickers();
        dialog.show();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", Color.parseColor("#666666"));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("选择时间");
        title.setTextColor(Color.parseColor("#303442"));
        TextView confirm = barButton("确定", Color.parseColor("#da0000"));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        // The columns are added left to right in this order, and the picker fields stay null until
        // the first show builds them.
        yearPicker = column(columns);
        monthPicker = column(columns);
        dayPicker = column(columns);
        hourPicker = column(columns);
        minutePicker = column(columns);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When only the date is picked, the moment handed over is midnight of the chosen
                // day.
                if (!canShowPreciseTime) {
                    selected.set(Calendar.HOUR_OF_DAY, 0);
                    selected.set(Calendar.MINUTE, 0);
                }
                if (callback != null) {
                    callback.onTimeSelected(selected.getTimeInMillis());
                }
                // The dialog is only dismissed, not dropped, so the next show reuses it.
                dialog.dismiss();
            }
        });
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        // 14 dp is converted to pixels, e.g. 42 px at a density of 3.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker column(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values are scrolled, not typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                // Any column change recomputes the whole selection, because one column's value
                // decides the ranges of the columns after it.
                onColumnChanged();
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Reads the columns into the choice, keeping the day inside the chosen month, then keeps the
     * choice inside the span and narrows the columns again.
     */
    private void onColumnChanged() {
        int year = yearPicker.getValue();
        // The month column shows 1 to 12, while Calendar counts months from 0.
        int month = monthPicker.getValue() - 1;
        // A cleared calendar set to the 1st of the chosen month gives that month's length. For
        // example, day 31 with the month switched to February 2019 becomes 28.
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month, 1);
        int day = Math.min(dayPicker.getValue(), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Hidden hour and minute columns are not read, and selected keeps its own hour and minute.
        selected.set(year, month, day, canShowPreciseTime ? hourPicker.getValue() : selected.get(Calendar.HOUR_OF_DAY),
                canShowPreciseTime ? minutePicker.getValue() : selected.get(Calendar.MINUTE));
        // Clamping comes before refreshing so the ranges are built around a value that is in the
        // span.
        clamp();
        refreshPickers();
    }

    /**
     * The whole instant of begin or end is copied, so every column jumps to the limit at once.
     */
    private void clamp() {
        if (selected.before(begin)) {
            selected.setTimeInMillis(begin.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Each column is narrowed to begin's or end's value only while every larger column equals that
     * limit. With begin 2019-05-20 08:30 and a selection of 2019-05-20, the ranges are month
     * 5..12, day 20..31, hour 8..23, and then minute 30..59 when the hour is 8.
     */
    private void refreshPickers() {
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        boolean firstYear = y == begin.get(Calendar.YEAR);
        boolean lastYear = y == end.get(Calendar.YEAR);
        setRange(yearPicker, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setRange(monthPicker, firstYear ? begin.get(Calendar.MONTH) + 1 : 1,
                lastYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        boolean firstMonth = firstYear && m == begin.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        setRange(dayPicker, firstMonth ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        boolean firstDay = firstMonth && d == begin.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && d == end.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        setRange(hourPicker, firstDay ? begin.get(Calendar.HOUR_OF_DAY) : 0,
                lastDay ? end.get(Calendar.HOUR_OF_DAY) : 23, h);
        boolean firstHour = firstDay && h == begin.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && h == end.get(Calendar.HOUR_OF_DAY);
        setRange(minutePicker, firstHour ? begin.get(Calendar.MINUTE) : 0,
                lastHour ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    /**
     * If min is above max, max is raised to min, so the column shows just that one value.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        if (max < min) {
            max = min;
        }
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is forced into [min, max] because the column's earlier value may lie outside
        // its new range.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(scrollLoop);
    }
}
