/*
 * Callback that the day grid calls with a tapped, selectable day cell.
 */
package com.obnotor.golf.calander;

public interface CalendarListener {
    void onDaySelect(CoursePriceBean today);
}
