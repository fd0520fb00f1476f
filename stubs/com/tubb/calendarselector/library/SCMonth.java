// Stand-in for the calendar selector library (com.tubb.calendarselector.library), not served by any registry: a small working replacement.
package com.tubb.calendarselector.library;

/**
 * One month of the calendar; month counts from 1, firstDayOfWeek as in java.util.Calendar.
 */
public class SCMonth {
    private final int year;
    private final int month;
    final int firstDayOfWeek;

    SCMonth(int year, int month, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
