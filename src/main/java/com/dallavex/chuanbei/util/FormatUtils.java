/*
 * Formatting helpers for Unix timestamps in seconds, money amounts and percentages. Each timestamp
 * method multiplies by 1000 to build a Date. Offsets are computed with Calendar in the default
 * time zone. Several methods share the same static formatter instances, so changing a pattern
 * affects each of their users.
 */
package com.dallavex.chuanbei.util;

import org.apache.commons.lang3.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils {
    /**
     * 24*60*60 = 86400 seconds.
     */
    public static final long SECONDS_PER_DAY = 24 * 60 * 60;
    /**
     * Always two decimals; for example, 80 becomes "80.00".
     */
    public static DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Indexed 0–6 by the weekday methods, where 0 is Sunday.
     */
    public static String[] weekdayNames = new String[]{"", "", "", "", "", "", ""};
    public static String[] weekdayNamesAlt = new String[]{"", "", "", "", "", "", ""};
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateTimeSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
    public static SimpleDateFormat relativeFormat = new SimpleDateFormat("");
    public static SimpleDateFormat yearChineseFormat = new SimpleDateFormat("yyyy年");
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /**
     * 日期及剩余天数
     */
    public static String formatDateWithRemaining(long timestamp) {
        String result;

        // A zero timestamp gives an empty result. A past date gets a suffix, and a date less than
        // 30 whole days ahead gets the remaining day count; 30 or more days ahead shows the date
        // alone.
        if (timestamp == 0) {
            result = "";
        } else {

            result = dateFormat.format(new Date(timestamp * 1000));

            if (timestamp * 1000 < System.currentTimeMillis()) {
                result += "";
            } else if ((timestamp - System.currentTimeMillis() / 1000 ) / SECONDS_PER_DAY < 30) {
                result += "" + (timestamp - System.currentTimeMillis() / 1000 ) / SECONDS_PER_DAY + "";
            }
        }

        return result;
    }

    /**
     * 2014-12-16
     */
    public static String formatDate(long timestamp) {
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static String formatDateTime(long timestamp) {
        return dateTimeFormat.format(new Date(timestamp * 1000));
    }

    public static String formatDay(long timestamp) {
        return dayFormat.format(new Date(timestamp * 1000));
    }

    public static String formatHourMinute(long timestamp) {
        return hourMinuteFormat.format(new Date(timestamp * 1000));
    }

    public static String formatDateTimeSeconds(long timestamp) {
        return dateTimeSecondFormat.format(new Date(timestamp * 1000));
    }

    /**
     * 显示年份和月份 如2015-05
     */
    public static String formatYearMonth(long timestamp) {
        return yearMonthFormat.format(new Date(timestamp * 1000));
    }

    public static String formatRelative(long timestamp) {
        return relativeFormat.format(new Date(timestamp * 1000));
    }

    /**
     * 显示年 如2015年
     */
    public static String formatYearChinese(long timestamp) {
        return yearChineseFormat.format(new Date(timestamp * 1000));
    }

    /**
     * 显示年 如2015
     */
    public static String formatYear(long timestamp) {
        return yearFormat.format(new Date(timestamp * 1000));
    }

    /**
     * 根据是否是当天、昨天、前天、来显示时间字符串
     */
    public static String formatSmartDate(long timestamp) {
        String result = "";
        // A future timestamp shows the date. Anything after the start of the day before yesterday
        // shows HH:mm, and older timestamps show the date.
        if (System.currentTimeMillis() / 1000 < timestamp) {
            result = dateFormat.format(new Date(timestamp * 1000));
        } else {
            long thisDayStamp = dayStartTimestamp(0);
            long yesStamp = dayStartTimestamp(-1);
            long qianStamp = dayStartTimestamp(-2);
            // The comparisons are strict, so a timestamp exactly at today's midnight falls into
            // the yesterday branch, and one exactly at qianStamp shows the date.
            if (timestamp > thisDayStamp) {
                result += hourMinuteFormat.format(new Date(timestamp * 1000));
            } else if (timestamp > yesStamp) {
                result += hourMinuteFormat.format(new Date(timestamp * 1000));
            } else if (timestamp > qianStamp) {
                result += hourMinuteFormat.format(new Date(timestamp * 1000));
            } else {
                result = dateFormat.format(new Date(timestamp * 1000));
            }
        }
        return result;

    }

    /**
     * Calendar rolls the year over; for example, January with offset -1 gives December of the
     * previous year.
     */
    public static String yearMonthOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return yearMonthFormat.format(calendar.getTime());
    }

    public static String today() {
        long todayTimestamp = System.currentTimeMillis() / 1000;
        return formatDate(todayTimestamp);
    }

    public static String dayOffsetDate(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 根据偏移获取对应天数开始的时间戳
     */
    public static long dayStartTimestamp(int offset) {
        // Milliseconds are not zeroed, but they are under 1000, so dividing by 1000 still gives
        // the exact midnight second. The offset is applied after zeroing, so -1 means yesterday's
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); //控制时
        calendar.set(Calendar.MINUTE, 0);      //控制分
        calendar.set(Calendar.SECOND, 0);      //控制秒
        calendar.add(Calendar.DATE, offset);
        return calendar.getTimeInMillis() / 1000;
    }

    public static String monthOffsetDate(int offset) {
        // Calendar clamps the day of month; for example, 31 March with offset -1 gives the last
        // day of February.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return dateFormat.format(calendar.getTime());
    }

    public static String yearOffsetDate(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, offset);
        return dateFormat.format(calendar.getTime());
    }

    public static String yearOffsetYear(int offset) {
        // Gives the same result as yearOffsetDate but shows only the year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, offset);
        return sdf.format(calendar.getTime());
    }

    public static int parseHour(String hour_min) {
        // Expects "HH:mm", so "09:30" gives 9. A non-numeric part throws NumberFormatException.
        return Integer.parseInt(StringUtils.split(hour_min, ':')[0]);
    }

    public static int parseMinute(String hour_min) {
        // A string without a colon has no index 1, so this throws.
        return Integer.parseInt(StringUtils.split(hour_min, ':')[1]);
    }

    public static String weekdayName(long timestamp) {
        Date date = new Date(timestamp * 1000);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so w falls in 0–6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;//转换为中国星期
        if (w < 0) w = 0;
        return weekdayNames[w];
    }

    public static String weekdayNameAlt(long timestamp) {
        Date date = new Date(timestamp * 1000);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;//转换为中国星期
        if (w < 0) w = 0;
        return weekdayNamesAlt[w];
    }

    public static String formatMoney(double money) {
        return moneyFormat.format(money);
    }

    /**
     * Null or empty gives "", "abcdef" gives "cdef", and shorter strings come back whole.
     */
    public static String lastFourChars(String input) {
        if (StringUtils.isEmpty(input)) {
            return "";
        } else if (input.length() >= 4) {
            return input.substring(input.length() - 4);
        } else {
            return input;
        }
    }

    /**
     * Gives the change relative to v1, with "+" only for an increase: 120 against 100 gives
     * "+20.00%", 80 gives "-20.00%", and equal values give "0.00%".
     */
    public static String formatCompare(float v2, float v1) {
        if (v1 == 0) return "--%";
        if (v2 > v1) {
            return "+" + formatMoney((v2-v1)/v1*100) + "%";
        } else {
            return formatMoney((v2-v1)/v1*100) + "%";
        }

    }

    public static String formatRatio(float v, float v1) {
        // Example: 25 against 200 gives "12.50%"; a zero base gives "--%".
        if (v1 == 0) return "--%";
        return formatMoney(v/v1*100) + "%";

    }
}
