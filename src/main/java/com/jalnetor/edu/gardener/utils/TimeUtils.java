/*
 * Converts between Unix timestamps, durations and display strings. The smart and chat formatters
 * take seconds and pick an output shape by comparing the time against boundaries that one
 * Calendar, set to today, steps back through. The other methods take milliseconds or parse strings
 * with SimpleDateFormat patterns the caller supplies. Each call builds its own SimpleDateFormat,
 * and the two clock-style formatters share padTwoDigits for zero padding.
 */
package com.jalnetor.edu.gardener.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 *
 */
public class TimeUtils {

    /**
     * 返回一个时间格式字符串
     *
     * @param date 秒
     */
    public static String formatSmartDate(long date) {
        if (date == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date * 1000);
        Date time = calendar.getTime();
        Calendar currentTime = Calendar.getInstance();
        // Only the hour and minute move to 23:59, so any time later than that point today,
        // including any later day, takes the full-date form.
        currentTime.set(Calendar.HOUR_OF_DAY, 23);
        currentTime.set(Calendar.MINUTE, 59);
        if (currentTime.before(calendar)) {
            return new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").format(time);
        }

        // The same Calendar is then walked backward through today's midnight, yesterday's midnight
        // and January 1 of this year. The first boundary the time falls after picks the form, so
        // these checks must stay in this order.
        currentTime.set(Calendar.HOUR_OF_DAY, 0);
        currentTime.set(Calendar.MINUTE, 0);
        currentTime.set(Calendar.SECOND, 0);
        currentTime.set(Calendar.MILLISECOND, 0); //ASK: 是否需要严谨的返回当前时、分、秒、毫秒为0时的System.currentTimeMillis()
        if (currentTime.before(calendar)) {
            return new SimpleDateFormat("HH:mm").format(time);
        }

        currentTime.add(Calendar.DATE, -1);
        if (currentTime.before(calendar)) {
            return "昨天";
        }

        // Reached only for times not after yesterday's midnight; rewinding to January 1 keeps the
        // current year, so anything earlier this year shows month and day without the year.
        currentTime.set(Calendar.DAY_OF_MONTH, 1);
        currentTime.set(Calendar.MONTH, 0);
        if (currentTime.before(calendar)) {
            return new SimpleDateFormat("M" + "月" + "d" + "日").format(time);
        }

        return new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").format(time);
    }

    /**
     * 返回距当前时间的相对时间字符串，如：N秒前、N分前、N小时前、N天前
     *
     * @param date 毫秒
     */
    public static String formatTimeAgo(long date) {
        if (date == 0) {
            return "1970-01-01";
        }
        // Example: 90,000 ms elapsed falls in the minute range, and 90,000 / 60,000 truncates to
        // 1, giving 1分前; a zero or future gap is reported as 1秒前.
        Long elapsed = System.currentTimeMillis() - date;
        if (elapsed <= 0) {
            return 1 + "秒前";
        } else if (elapsed < 60 * 1000) {
            return elapsed / 1000 + "秒前";
        } else if (elapsed < 60 * 60 * 1000) {
            return elapsed / (60 * 1000) + "分前";
        } else if (elapsed < 24 * 60 * 60 * 1000) {
            return elapsed / (60 * 60 * 1000) + "小时前";
        } else {
            return elapsed / (24 * 60 * 60 * 1000) + "天前";
        }
    }


    /**
     * 返回聊天记录用的时间
     */
    public static String formatChatDateTime(long date) {
        if (date == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date * 1000);
        Date time = calendar.getTime();
        Calendar currentTime = Calendar.getInstance();
        // Times equal to or later than now skip the relative forms and get the full date without a
        // clock time.
        if (!currentTime.after(calendar)) {
            return new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").format(time);
        }
        currentTime.set(Calendar.HOUR_OF_DAY, 0);
        currentTime.set(Calendar.MINUTE, 0);
        currentTime.set(Calendar.SECOND, 0);
        currentTime.set(Calendar.MILLISECOND, 0); //ASK: 是否需要严谨的返回当前时、分、秒、毫秒为0时的System.currentTimeMillis()
        if (currentTime.before(calendar)) {
            return new SimpleDateFormat("HH:mm").format(time);
        }
        // As in formatSmartDate, the Calendar steps back to yesterday's midnight and then to
        // January 1, but each form here keeps the HH:mm clock time.
        currentTime.add(Calendar.DATE, -1);
        if (currentTime.before(calendar)) {
            return "昨天" + " " + new SimpleDateFormat("HH:mm").format(time);
        }
        currentTime.set(Calendar.DAY_OF_MONTH, 1);
        currentTime.set(Calendar.MONTH, 0);
        if (currentTime.before(calendar)) {
            return new SimpleDateFormat("M" + "月" + "d" + "日" + " " + "HH:mm").format(time);
        }
        return new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日" + " " + "HH:mm").format(time);
    }

    /**
     * 时间戳转自定义格式的时间字符串
     *
     * @param timeInMillis 单位 毫秒
     * @param tsPattern    如：yyyy-MM-dd
     */
    public static String formatMillis(long timeInMillis, String tsPattern) {
        Date date = new Date(timeInMillis);
        SimpleDateFormat format = new SimpleDateFormat(tsPattern);
        return format.format(date);
    }

    /**
     * 将String类型的时间戳转自定义格式的时间字符串
     */
    public static String formatTimestampString(String timeInMillis, String tsPattern) {
        // Empty input and text that is not a whole number both return the unknown-time label; the
        // number is read as milliseconds.
        if (TextUtils.isEmpty(timeInMillis)) return "未知时间";
        Date date;
        try {
            long timestamp = Long.parseLong(timeInMillis);
            date = new Date(timestamp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "未知时间";
        }
        SimpleDateFormat format = new SimpleDateFormat(tsPattern);
        return format.format(date);
    }

    /**
     * @param pattern 如：yyyy-MM-dd
     */
    public static long parseDateToMillis(String dateStr, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Stays -1 when the text does not match the pattern.
        long time = -1;
        try {
            time = format.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 格式化 毫秒值 显示
     */
    public static String formatDuration(long milliSeconds) {
        long tmp;
        // Each unit comes from the remainder left by the larger unit and is omitted when zero. For
        // example, 90,061,000 ms gives 1天1h1m, and anything under a minute gives an empty string.
        tmp = milliSeconds / (24 * 3600 * 1000);

        String ret = "";

        if (tmp != 0) {
            ret = tmp + "天";                    // 天
        }

        tmp = milliSeconds % (24 * 3600 * 1000);
        tmp = tmp / (3600 * 1000);
        if (tmp != 0) {
            ret = ret + tmp + "h";                // 小时
        }

        tmp = milliSeconds % (3600 * 1000);
        tmp = tmp / (60 * 1000);
        if (tmp != 0) {
            ret = ret + tmp + "m";                // 分钟
        }

        tmp = milliSeconds % (60 * 1000);
        tmp = tmp / 1000;

        return ret;
    }

    /**
     * 传入一个秒数，返回 00:00 / 00:00:00 样式字符串, 秒数不小于360000时，返回 "99:59:59"
     */
    public static String formatSeconds(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        // Example: 3,725 seconds is 62 minutes, so it takes the hour form, and 1 hour, 2 minutes
        // and 5 seconds give 01:02:05. At 360,000 seconds or more the hours exceed 99 and the
        // result is capped.
        int s = (seconds % 60);
        int minutes = (seconds / 60);
        String result;
        if (minutes < 60) {
            result = padTwoDigits(minutes) + ":" + padTwoDigits(s);
        } else {
            int hours = minutes / 60;
            if (hours > 99) {
                return "99:59:59";
            }
            minutes = (minutes % 60);

            int ss = seconds - 3600 * hours - 60 * minutes;
            result = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(ss);
        }
        return result;
    }

    /**
     * Pads only 0 through 9, so 7 becomes 07, while negatives and values of 10 or more, such as
     * 123, pass through unchanged.
     */
    public static String padTwoDigits(int value) {
        if (value >= 0 && value < 10) {
            return "0" + Integer.toString(value);
        } else {
            return "" + value;
        }
    }

    /**
     * 中文字符串 时-分-秒
     */
    public static String formatDurationChinese(long milliseconds){
        // Milliseconds truncate to whole seconds, so 59,999 ms gives 00分59秒; the rest mirrors
        // formatSeconds with Chinese unit labels.
        int seconds = (int) (milliseconds / 1000);
        if (seconds <= 0) {
            return "00分00秒";
        }
        int s = (seconds % 60);
        int minutes = (seconds / 60);
        String result;
        if (minutes < 60) {
            result = padTwoDigits(minutes) + "分" + padTwoDigits(s) + "秒";
        } else {
            int hours = minutes / 60;
            if (hours > 99) {
                return "99时59分59秒";
            }
            minutes = (minutes % 60);

            int ss = seconds - 3600 * hours - 60 * minutes;
            result = padTwoDigits(hours) + "时" + padTwoDigits(minutes) + "分" + padTwoDigits(ss) + "秒";
        }
        return result;
    }
}
