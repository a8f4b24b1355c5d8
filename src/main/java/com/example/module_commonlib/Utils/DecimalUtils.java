/*
 * Decimal arithmetic and formatting helpers for doubles. The add, subtract and divide methods
 * route values through BigDecimal, so they work on the decimal digits from Double.toString or
 * BigDecimal.valueOf rather than on the binary value, then convert back to double. The format
 * methods build a new DecimalFormat on each call.
 */
package com.example.module_commonlib.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DecimalUtils {

    /**
     * 两个Double数相除
     *
     * @return Double
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Building from Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1
        // rather than its binary expansion; if b2 is zero, divide throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at the given scale, so divide2(1, 3, 2) gives 0.33 and divide2(2, 3, 2)
        // gives 0.67.
        return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();//四舍五入
    }


    /**
     * 按指定规模格式化
     *
     * @param value 数值
     * @param scale   规模,小数点位数
     * @return 格式化后的数值
     */
    public static String formatWithScale(double value, int scale) {
        // Builds a pattern of "0." followed by scale zeros: scale 2 gives "0.00", and 3.14159 then
        // formats as "3.14".
        StringBuilder scaleStr = new StringBuilder("0.");
        for (int i = 0; i < scale; i++) {
            scaleStr.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(scaleStr.toString());
        return decimalFormat.format(value);
    }

    /**
     * 按指定最大小数点位数
     *
     * @param value 数值
     * @param maxDecimalNum 最大小数点位数
     * @return 格式化后的数值
     */
    public static String formatMaxDigits(Double value, int maxDecimalNum) {
        if(value==null){
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(maxDecimalNum);//最大小数点位数
        decimalFormat.setGroupingUsed(false);//true 区间分隔
        return decimalFormat.format(value);
    }
    /**
     * 最多保留8位小数
     *
     * @param value 数值
     * @return 格式化后的数值
     */
    public static String formatDefault(Double value) {
        if(value==null){
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(8);//最大小数点位数
        decimalFormat.setGroupingUsed(false);//true 区间分隔
        return decimalFormat.format(value);
    }

    /**
     * 两个Double数相加
     *
     * @return Double
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 两个Double数相减
     *
     * @return Double
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    //获取一个 double型数值的小数位数
    public static int getDecimalPlaces(Double value) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        // Stripping trailing zeros and using plain notation makes the count cover only significant
        // decimals: 1.2500 becomes "1.25", giving 2. A null value or a whole number has no '.', so
        // it yields 0.
        String stringValue = value == null ? "" : BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        int first = stringValue.indexOf(".");
        if (first > 0){
            return stringValue.length() - 1 - first;
        }
        return 0;
    }

    /*
    * 分转元
    * */
    public static Double centsToYuan(double cents){
        Double yuan=0.0;
        if(cents>0){
            // Divides by 100 and rounds to two places with HALF_EVEN, so 1234 becomes 12.34; zero
            // or negative cents give 0.0.
            yuan= BigDecimal.valueOf(cents/100).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
        }
        return yuan;
    }

    /*
    * 有小数则保留，无小数则去掉小数点
    * */
    public static String formatNumber(double number) {
        // 先将double转为int，比较是否相等
        int num = (int) number;
        // Whole values print without a decimal point, so 5.0 gives "5" and 5.5 gives "5.5"; a
        // value beyond the int range is clamped by the cast, no longer compares equal, and takes
        // the else branch.
        if (number == num) {
            return String.valueOf(num);
        } else {
            return String.valueOf(number);
        }

    }

    /**
     * Divides and rounds half up to one decimal place, so 10 / 3 gives 3.3 and 5 / 4 gives 1.3; a
     * zero divisor throws ArithmeticException.
     */
    public static double divideHalfUp(double dividend, long divisor){
        BigDecimal a = BigDecimal.valueOf(dividend);
        BigDecimal b = BigDecimal.valueOf(divisor);
        return a.divide(b, 1, RoundingMode.HALF_UP).doubleValue();
    }

}
