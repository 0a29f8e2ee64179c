/*
 * Draws each calendar cell's day number and, when a price is known for that date, the price on a
 * smaller second line. Prices come from an optional GetPriceListener. With the no-argument
 * constructor no listener is set, and the cells show only day numbers.
 */
package com.obnotor.golf.course.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

/**
 * 球场日历修饰
 */
public class CoursePriceCalendarDecorator implements CalendarCellDecorator {

    public CoursePriceCalendarDecorator() {
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // Date.getDate returns the day of the month, from 1 to 31.
        String day = Integer.toString(date.getDate()); //日期
        String price100Double = "";
        if (listener != null) {
            price100Double = listener.getPriceByDate(date);
        }

        if (StringUtil.isEmpty(price100Double)) {
            cellView.getDayOfMonthTextView().setText(day);
        } else {
            SpannableString sp;
            // 价格不为数字直接显示
            try {
                // A numeric price gets a ¥ prefix; any other non-empty text is shown without it.
                Double.valueOf(price100Double);
                sp = new SpannableString(day + "\n¥" + price100Double);
            } catch (Exception e) {
                sp = new SpannableString(day + "\n" + price100Double);
            }
            // The 0.6 scale covers everything after the newline. For day "5" and price "200", the
            // text "5\n¥200" is scaled from index 2 to 6.
            sp.setSpan(new RelativeSizeSpan(0.6f), day.length()+1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cellView.getDayOfMonthTextView().setText(sp);
        }
    }

    public CoursePriceCalendarDecorator(GetPriceListener listener) {
        this.listener = listener;
    }

    GetPriceListener listener;

    /**
     * The calendar's owner implements this to map a date to its price text; an empty result means
     * no price line.
     */
    public interface GetPriceListener {
        String getPriceByDate(Date date);
    }
}
