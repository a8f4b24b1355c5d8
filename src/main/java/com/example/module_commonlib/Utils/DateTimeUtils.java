/*
 * Converts between millisecond timestamps, date text in the yyyy-MM-dd family and display text
 * such as clocks, day-hour spans and "N minutes ago". String input first goes through toLong. Text
 * that is not a plain number goes to parseToMillisSafe, which tries three patterns strictly, in
 * turn. Most string formatters return their input unchanged when neither step works. Every call
 * builds a new SimpleDateFormat with the default locale and zone, except normalizeTimestamp(long,
 * …), which formats in GMT. Age, zodiac sign and a Gson JSON helper sit alongside.
 */
package com.example.module_commonlib.Utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间工具
 */
public class DateTimeUtils {

    private static final String PATTERN_DAY = "yyyy-MM-dd";
    private static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_SECOND = "yyyy-MM-dd HH:mm:ss";

    /**
     * Millisecond units: DAY works out to 86,400,000.
     */
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateTimeUtils() {
    }

    /**
     * 当前时间戳(毫秒)的文字
     */
    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 按格式格式化日期
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on each call, because SimpleDateFormat holds mutable state and
        // is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按格式格式化日期(年月等)
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /**
     * 按格式格式化当前时间
     */
    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * 毫秒时间戳(字符串)转 yyyy-MM-dd HH:mm, 不是数字时原样返回
     */
    public static String formatMillis(String millis) {
        Long value = toLong(millis);
        if (value == null) {
            // Null becomes empty text, and non-numeric text such as "abc" is returned as is.
            return millis == null ? "" : millis;
        }
        return formatDate(new Date(value), PATTERN_MINUTE);
    }

    /**
     * 毫秒时间戳按格式格式化
     */
    public static String formatMillisWithPattern(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * 毫秒时间戳(字符串)按格式格式化, 不是数字时原样返回
     */
    public static String formatMillisWithPattern(String millis, String pattern) {
        Long value = toLong(millis);
        if (value == null) {
            return millis == null ? "" : millis;
        }
        return formatMillisWithPattern(value, pattern);
    }

    /**
     * 一段时长(毫秒)按格式显示, 如 mm:ss (按 GMT 计算, 不受时区影响)
     */
    public static String normalizeTimestamp(long millis, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // GMT stops a duration from shifting by the zone offset. 90,000 ms with mm:ss gives 01:30,
        // and an HH field reads 00 in any zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /**
     * 毫秒时间戳(字符串)按格式显示; 已是日期文字时按格式重排, 都不是则原样返回
     */
    public static String normalizeTimestamp(String timestamp, String pattern) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        Long value = toLong(timestamp);
        // A numeric string is taken as milliseconds, not as seconds.
        if (value != null) {
            return formatMillisWithPattern(value, pattern);
        }
        long parsed = parseToMillisSafe(timestamp);
        // Only a positive result counts as parsed. Zero, which parseToMillisSafe returns on
        // failure, falls through to return the text unchanged.
        if (parsed > 0) {
            return formatMillisWithPattern(parsed, pattern);
        }
        return timestamp;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 之类的时间文字改为 yyyy-MM-dd HH:mm
     *
     * @param pattern 原文字的格式
     */
    public static String reformatToMinute(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return formatDate(date, PATTERN_MINUTE);
        } catch (ParseException e) {
            // Text that does not match the given pattern is returned unchanged instead of
            // throwing.
            return time;
        }
    }

    /**
     * 按格式解析日期
     */
    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd HH:mm / yyyy-MM-dd 文字为毫秒, 解析失败返回 0
     */
    public static long parseToMillisSafe(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // The longest pattern comes first because SimpleDateFormat.parse may stop before the end
        // of the text. Trying the day pattern first would accept text that also has a time and
        // drop that time.
        String[] patterns = {PATTERN_SECOND, PATTERN_MINUTE, PATTERN_DAY};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year.
                format.setLenient(false);
                return format.parse(text.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * 两个时间(毫秒时间戳或时间文字)之差的绝对值, 毫秒
     */
    public static long absoluteDifference(String start, String end) {
        // Each side may be a millisecond number or date text. Text that cannot be parsed counts as
        // 0, so the result is then simply the other side's value.
        return Math.abs(toMillis(end) - toMillis(start));
    }

    public static long absoluteDifference(long start, long end) {
        return Math.abs(end - start);
    }

    /**
     * 倒计时显示 HH:mm:ss
     */
    public static String formatClockTime(long millis) {
        // Negative spans show as 00:00:00.
        if (millis < 0) {
            millis = 0;
        }
        // Example: 3,725,000 ms is 3725 s, shown as 01:02:05. Hours are not capped at 24, so 100
        // hours shows as 100:00:00.
        long totalSeconds = millis / SECOND;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 剩余时长(毫秒)显示为 X天Y小时, 不足一天显示 Y小时
     */
    public static String formatDaysHours(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        // Example: 90,000,000 ms is 1 day with 3,600,000 ms left, giving 1天1小时. Minutes are
        // dropped.
        long days = millis / DAY;
        long hours = (millis % DAY) / HOUR;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        return hours + "小时";
    }

    /**
     * 距 now 多久之前: 刚刚 / N分钟前 / N小时前 / N天前 / N个月前 / N年前
     *
     * @param time 时间戳, 秒或毫秒(小于 10^12 视为秒)
     * @param now  当前毫秒时间戳
     */
    public static String formatTimeAgo(long time, long now) {
        // Values below 10^12 are read as seconds, so 5,000 becomes 5,000,000 ms.
        long millis = time < 1000000000000L ? time * SECOND : time;
        // A time in the future gives a negative diff, which lands in 刚刚.
        long diff = now - millis;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // Months are fixed 30-day blocks and years are 365 days, so 45 days shows 1个月前 and 400
        // days shows 1年前.
        if (diff < 365 * DAY) {
            return diff / (30 * DAY) + "个月前";
        }
        return diff / (365 * DAY) + "年前";
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getToday() {
        return dayAfter(0);
    }

    /**
     * 明天 yyyy-MM-dd
     */
    public static String getTomorrow() {
        return dayAfter(1);
    }

    /**
     * 后天 yyyy-MM-dd
     */
    public static String getDayAfterTomorrow() {
        return dayAfter(2);
    }

    private static String dayAfter(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), PATTERN_DAY);
    }

    /**
     * 周岁年龄
     */
    public static int getAge(Date birthDate) {
        if (birthDate == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        // A birth date in the future gives 0 instead of a negative age.
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // Takes one year off while this year's birthday has not come yet. Born month 6 day 15,
        // today month 6 day 14: one less.
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * "yyyy-MM-dd" 的年
     */
    public static int getYear(String date) {
        return datePart(date, 0);
    }

    /**
     * "yyyy-MM-dd" 的月(1-12)
     */
    public static int getMonth(String date) {
        return datePart(date, 1);
    }

    /**
     * "yyyy-MM-dd" 的日
     */
    public static int getDayOfMonth(String date) {
        return datePart(date, 2);
    }

    private static int datePart(String date, int index) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        // Cuts a time part after the first space, so "yyyy-MM-dd HH:mm" text still splits into
        // three parts.
        String day = date.trim();
        int space = day.indexOf(' ');
        if (space > 0) {
            day = day.substring(0, space);
        }
        String[] parts = day.split("-");
        // A missing part, or a part that is not a number, gives 0.
        if (parts.length <= index) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 星座
     */
    public static String getZodiacSign(int month, int day) {
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // 每月中, 在此日之前属上一星座
        int[] startDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        // An out-of-range month gives empty text.
        if (month < 1 || month > 12) {
            return "";
        }
        // Index month-1 is the sign still running early in the month, and index month is the sign
        // that starts on startDays. The 13th entry repeats 摩羯座 so that month 12 can read
        // signs[12]. Example: month 3 day 20 gives 双鱼座, day 21 gives 白羊座.
        return day < startDays[month - 1] ? signs[month - 1] : signs[month];
    }

    /**
     * json 转对象, 解析失败返回 null
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Empty text or any exception from Gson gives null, so callers must null-check.
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Trims before parsing. Null or non-numeric text gives null, which callers take to mean "not a
     * timestamp".
     */
    private static Long toLong(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long toMillis(String text) {
        Long value = toLong(text);
        // A number is used as milliseconds. Otherwise the text is parsed as a date, with 0 on
        // failure.
        return value != null ? value : parseToMillisSafe(text);
    }
}
