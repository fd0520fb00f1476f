// Stand-in for the calendar selector library (com.tubb.calendarselector.library), not served by any registry: a small working replacement.
package com.tubb.calendarselector.library;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SCDateUtils {

    /**
     * Every month from January of startYear to December of endYear.
     */
    public static List<SCMonth> generateMonths(int startYear, int endYear, int firstDayOfWeek) {
        List<SCMonth> months = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            for (int month = 1; month <= 12; month++) {
                months.add(new SCMonth(year, month, firstDayOfWeek));
            }
        }
        return months;
    }

    /**
     * Days from the first date to the second, both counted: the same day gives 1.
     */
    public static int countDays(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        return (int) Math.abs(epochDay(endYear, endMonth, endDay) - epochDay(startYear, startMonth, startDay)) + 1;
    }

    private static long epochDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / (24 * 60 * 60 * 1000L);
    }
}
