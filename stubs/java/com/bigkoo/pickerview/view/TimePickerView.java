package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's time picker (see BasePickerView): columns for the shown parts
 * of year, month, day, hours, minutes and seconds, kept within the range given (1900 to 2100 if
 * none) and starting at the given date (now if none).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The lowest value each wheel shows now (its index 0). */
    private final int[] lows = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : at(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : at(2100, 11, 31, 23, 59, 59);
        Calendar first = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (first.before(start)) {
            first = (Calendar) start.clone();
        } else if (first.after(end)) {
            first = (Calendar) end.clone();
        }
        for (int i = 0; i < 6; i++) {
            wheels[i] = newColumn();
            final int part = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshFrom(part + 1, chosen());
                }
            });
            boolean shown = i < options.type.length && options.type[i];
            if (shown) {
                columns.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                String label = options.labels[i];
                if (options.centerLabel && label != null) {
                    TextView word = new TextView(options.context);
                    word.setText(label);
                    word.setTextColor(options.textColorCenter);
                    columns.addView(word);
                }
            }
        }
        refreshFrom(0, first);
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    /**
     * Rebuilds the wheels from the given part on, so that each offers only what lies in the range
     * under the parts chosen before it, and shows the value of the given date where it can.
     */
    private void refreshFrom(int part, Calendar want) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = i < part ? lows[i] + wheels[i].getValue() : want.get(FIELDS[i]);
        }
        for (int i = 0; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int k = 0; k < i; k++) {
                atStart &= values[k] == start.get(FIELDS[k]);
                atEnd &= values[k] == end.get(FIELDS[k]);
            }
            int low;
            int high;
            switch (i) {
                case 0:
                    low = start.get(Calendar.YEAR);
                    high = end.get(Calendar.YEAR);
                    break;
                case 1:
                    low = 0;
                    high = 11;
                    break;
                case 2:
                    low = 1;
                    high = daysIn(values[0], values[1]);
                    break;
                case 3:
                    low = 0;
                    high = 23;
                    break;
                default:
                    low = 0;
                    high = 59;
                    break;
            }
            if (i > 0 && atStart) {
                low = Math.max(low, start.get(FIELDS[i]));
            }
            if (i > 0 && atEnd) {
                high = Math.min(high, end.get(FIELDS[i]));
            }
            values[i] = Math.max(low, Math.min(high, values[i]));
            if (i >= part) {
                String label = options.centerLabel || options.labels[i] == null ? "" : options.labels[i];
                String[] texts = new String[high - low + 1];
                for (int v = low; v <= high; v++) {
                    int shown = i == 1 ? v + 1 : v;
                    texts[v - low] = (i == 0 || shown >= 10 ? "" : "0") + shown + label;
                }
                lows[i] = low;
                setValues(wheels[i], texts, options.cyclic);
                wheels[i].setValue(values[i] - low);
            }
        }
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The date the wheels show now. */
    private Calendar chosen() {
        int year = lows[0] + wheels[0].getValue();
        int month = lows[1] + wheels[1].getValue();
        int day = Math.min(lows[2] + wheels[2].getValue(), daysIn(year, month));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, lows[3] + wheels[3].getValue(), lows[4] + wheels[4].getValue(),
                lows[5] + wheels[5].getValue());
        return c;
    }

    /** Shows the picker for a view, which the listener is handed back with the date. */
    public void show(View v, boolean withAnim) {
        showDialog(v);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen().getTime(), v);
        }
    }
}
