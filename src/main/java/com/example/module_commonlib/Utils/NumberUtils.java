/*
 * Formats doubles to two rounded decimal places and parses text into a double, falling back to
 * zero values on bad input instead of throwing.
 */
package com.example.module_commonlib.Utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 保留两位小数(四舍五入), 如 12.3 -> "12.30", 0.005 -> "0.01"
     */
    public static String formatTwoDecimals(double value) {
        // NaN and the infinities have no BigDecimal form, so they format as "0.00" instead of
        // throwing.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        // Going through Double.toString uses the short decimal text, so 1.005 rounds half-up to
        // "1.01". toPlainString avoids exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 文字转 double, 空或不是数字时返回 0
     */
    public static double parseDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Surrounding spaces are allowed, e.g. " 3.5 " gives 3.5.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
