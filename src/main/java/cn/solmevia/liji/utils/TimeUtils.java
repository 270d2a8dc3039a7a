/*
 * Formats millisecond timestamps for display: as month and day, as a relative age, or as an
 * English month name with the day.
 */
package cn.solmevia.liji.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * 将时间戳转化为时间
     */
    public static String getTime(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String time = sdf.format(new Date(Long.parseLong(String.valueOf(timeStamp))));
        return time;
    }

    /**
     * 获取距今的相对时间
     */
    public static String getLocalTime(long oldStamp) {
        String timeStr = "";
        long curStamp = System.currentTimeMillis();
        // Seconds since oldStamp; a timestamp in the future gives a negative value and lands in
        // the seconds branch.
        int timeStamp = (int) ((curStamp - oldStamp) / 1000);
        if (timeStamp < 60) {
            timeStr = timeStamp + "秒前";
        } else if ((timeStamp = timeStamp / 60) < 60) {
            timeStr = timeStamp + "分钟前";
        } else if ((timeStamp = timeStamp / 60) <= 8) {
            timeStr = timeStamp + "小时前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            timeStr = sdf.format(new Date(Long.parseLong(String.valueOf(oldStamp))));
        }
        return timeStr;
    }

    /**
     * 将时间戳转化为时间
     */
    public static String getDateByTimeStamp(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp));
        // Calendar.MONTH is zero-based, which matches the array index: March 5 gives month 2 and
        // the result "March.5".
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        return months[month] + "." + day;
    }
}
