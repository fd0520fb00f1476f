// Stand-in for the calendar selector library (com.tubb.calendarselector.library), not served by any registry: a small working replacement.
package com.tubb.calendarselector.library;

/**
 * One calendar day; month counts from 1.
 */
public class FullDay {
    private final int year;
    private final int month;
    private final int day;

    public FullDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Sortable number of the day, e.g. 20240315. */
    int value() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
