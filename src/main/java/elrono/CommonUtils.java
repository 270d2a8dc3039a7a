/*
 * Formats epoch-millisecond timestamps, either as a fixed month-day string or as a Chinese
 * relative-age label, and shows short toasts. The methods are static and share no state, and each
 * call builds its own formatter.
 */
package elrono;

import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {
    /**
     * 时间格式化
     * 根据毫秒数返回"MM-dd"格式的时间字符串
     *
     * @param milliseconds 毫秒数
     */
    public static String getTime(long milliseconds) {
        //time的格式需要自己根据需求来定义如"yyyy-MM-dd HH:mm:ss"
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // The string round trip gives back the same long, so the Date wraps the argument
        // unchanged. Formatting uses the device's default locale and time zone.
        return sdf.format(new Date(Long.parseLong(String.valueOf(milliseconds))));
    }

    /**
     * 根据毫秒数返回相对当前时间的描述字符串
     *
     * @param milliseconds 毫秒数
     */
    public static String getLocalTime(long milliseconds) {
        /**
         * 具体方法的操作依据
         * 当前毫秒数->对比->小于1分钟显示：多少秒前
         * 大于1分钟，小于1小时显示：多少分钟前
         * 不超过8小时，多少小时前
         * 否则显示"MM-dd HH:mm"格式的日期
         */
        long nowTime = System.currentTimeMillis();
        String time = "";
        // The age is truncated to whole seconds. A timestamp in the future gives a negative count,
        // which falls into the seconds branch.
        int seconds = (int) ((nowTime - milliseconds) / 1000);
        if (seconds < 60) {
            time = seconds + "秒前";
        } else if (seconds / 60 < 60) {
            time = seconds / 60 + "分钟前";
        } else if (seconds / 3600 > 8) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            time = sdf.format(new Date(Long.parseLong(String.valueOf(milliseconds))));
        } else {
            time = seconds / 3600 + "小时前";
        }
        return time;
    }

    /**
     * 全局自定义吐司
     * 参数一: ActivityContext或者ApplicationContext
     * 参数二: 显示的语句
     */
    public static void showToast(Context context,String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
