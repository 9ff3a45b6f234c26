/*
 * Each method turns a raw value into text, mapping null to empty and unparsable numbers to zero.
 */
package cn.calnovo.yy.util;

import java.util.Locale;

/**
 * Text of the untyped values that the API's JSON maps hold.
 */
public class MapUtil {

    public static String getString(Object o) {
        return o == null ? "" : o.toString();
    }

    /**
     * 整数文本，空值为 "0"
     */
    public static String getStringInt(Object o) {
        String s = getString(o);
        if (s.isEmpty()) {
            return "0";
        }
        try {
            // Parsed as a double so "12.0" works, then truncated toward zero: "12.9" gives "12"
            // and "abc" gives "0".
            return String.valueOf((long) Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * 两位小数文本，空值为 "0.00"
     */
    public static String getStringDouble(Object o) {
        String s = getString(o);
        if (s.isEmpty()) {
            return "0.00";
        }
        try {
            // Locale.US forces a dot as the decimal separator; "3" gives "3.00".
            return String.format(Locale.US, "%.2f", Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }
}
