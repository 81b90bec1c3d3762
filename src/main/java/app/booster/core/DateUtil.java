package app.booster.core;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(date);
    }

    public static String formatCurrentTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(date);
    }

    public static String formatWithPattern(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = StringDecoder.decode("");
        }
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static boolean isFuture(long timestamp) {
        if (timestamp == 0L) {
            return true;
        }
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        int targetYear = target.get(Calendar.YEAR);
        int targetDayOfYear = target.get(Calendar.DAY_OF_YEAR);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        int nowYear = now.get(Calendar.YEAR);
        int nowDayOfYear = now.get(Calendar.DAY_OF_YEAR);

        return (nowYear > targetYear) || (nowYear == targetYear && nowDayOfYear > targetDayOfYear);
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(first);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(second);
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameMonth = sameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return sameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isInTimeWindow(String startStr, String endStr, Date current, Date day) {
        boolean result = false;
        if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
            Date startDate = null;
            Date endDate = null;
            try {
                startDate = format.parse(startStr);
                endDate = format.parse(endStr);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }

            Calendar startCal = Calendar.getInstance();
            startCal.setTime(startDate);
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(endDate);
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(current);
            Calendar dayCal = Calendar.getInstance();
            dayCal.setTime(day);

            boolean sameDay = isSameDay(current, day);
            if (startCal.after(endCal)) {
                if (sameDay) {
                    return true;
                }
                boolean consecutiveDays = currentCal.get(Calendar.YEAR) == dayCal.get(Calendar.YEAR)
                        && currentCal.get(Calendar.MONTH) == dayCal.get(Calendar.MONTH)
                        && dayCal.get(Calendar.DAY_OF_MONTH) - currentCal.get(Calendar.DAY_OF_MONTH) == 1;
                if (consecutiveDays) {
                    int hour = dayCal.get(Calendar.HOUR_OF_DAY);
                    int minute = dayCal.get(Calendar.MINUTE);
                    if (hour < endCal.get(Calendar.HOUR_OF_DAY) ||
                            (hour == endCal.get(Calendar.HOUR_OF_DAY) && minute <= endCal.get(Calendar.MINUTE))) {
                        return true;
                    }
                }
                return false;
            } else {
                return sameDay;
            }
        }
        return result;
    }

    public static Date parseShortDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.parse(dateStr, new ParsePosition(0));
    }

    public static Date parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.parse(dateStr, new ParsePosition(0));
    }
}
