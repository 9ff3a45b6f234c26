/*
 * Static helpers that turn date text into epoch milliseconds and a count of seconds into readable
 * duration text.
 */
package cn.calnovo.yy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，解析失败返回 0
     */
    public static long stringToLong(String time) {
        try {
            // A fresh formatter per call because SimpleDateFormat is not thread-safe; parsing uses
            // the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 秒数转文本，如 "1小时2分3秒"、"2分3秒"、"3秒"
     */
    public static String timeFormat(Object seconds) {
        long s = Long.parseLong(MapUtil.getStringInt(seconds));
        // Example: 3723 gives h=1, m=2 and a remainder of 3, so the result is "1小时2分3秒".
        long h = s / 3600;
        long m = s / 60 % 60;
        if (h > 0) {
            return h + "小时" + m + "分" + s % 60 + "秒";
        }
        if (m > 0) {
            return m + "分" + s % 60 + "秒";
        }
        return s % 60 + "秒";
    }
}
