/*
 * Collects string helpers: emptiness tests, splitting and substring helpers, phone masking, a
 * clipboard copy, an order-status lookup and a compact number formatter. Only splitNonEmpty calls
 * another member, using isNotNullOrEmpty as its filter.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static boolean isNotNullOrEmpty(String paramString) {
        // The literal text null in any of these three spellings counts as empty, so "null" returns
        // false while " " returns true.
        if ("null".equals(paramString) || "Null".equals(paramString) || "NULL".equals(paramString))
            paramString = "";
        return null != paramString && !"".equals(paramString);
    }

    public static boolean hasText(TextView t) {
        if (!t.getText().toString().equals("")) {
            return true;
        }
        return false;
    }

    public static String lastSegment(String value, String regex){
        // String.split drops trailing empty parts, so ("a/b/", "/") gives "b". Input that splits
        // to no parts, such as ("/", "/"), throws ArrayIndexOutOfBoundsException.
        String[] split = value.split(regex);

        return (split[split.length - 1]).toString();
    }

    public static String substringAfter(String value, String pattern){
        final int index = value.indexOf(pattern);

        // Skips one character past where pattern starts, so ("a=b", "=") gives "b". If pattern is
        // absent, index -1 makes this return the whole value.
        return value.substring(index + 1);
    }

    public static String fixTokenParam(String value, String pattern){
        // Collapses a doubled token prefix: "x?token=token123" becomes "x?token=123".
        return value.replace("token=token","token=");
    }

    public static List<String> splitNonEmpty(String value, String regex){
        List<String> result = new ArrayList<>();
        final String[] split = value.split(regex);

        for (int ii=0; ii < split.length; ii++) {
            final String item = split[ii];
            // Items spelled null are dropped as well as empty ones, so ("a,,null,b", ",") gives
            // [a, b].
            if(isNotNullOrEmpty(item)){
                result.add(item);
            }
        }

        return result;
    }

    public static String maskPhoneNumber(String phone){
        // Keeps characters 0–2 and everything from index 7 on, so "13812345678" becomes
        // "138****5678". Input shorter than 7 characters throws StringIndexOutOfBoundsException.
        return phone.substring(0,3) + "****" + phone.substring(7,phone.length());
    }

    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Label", text);
        assert clipboard != null;
        clipboard.setPrimaryClip(clip);
    }

    public static String getOrderStatusText(String status){
        String statusText = "";
        // Matched by endsWith, so any code ending in 0, such as "10", gets this text. Codes that
        // match no branch give an empty string.
        if(status.endsWith("0")){
            statusText = "待预付";
        } else if(status.equals("1")){
            statusText = "待确定";
        } else if(status.equals("2")){
            statusText = "待开始";
        } else if(status.equals("3")){
            statusText = "进行中";
        } else if(status.equals("4")){
            statusText = "已完成";
        } else if(status.equals("5")){
            statusText = "已终止";
        } else if(status.equals("6")){
            statusText = "已冻结";
        } else if(status.equals("7")){
            statusText = "已打款给模特";
        } else if(status.equals("8")){
            statusText = "已取消";
        }
        return statusText;
    }

    public static String formatCompactNumber(String num) {
        StringBuffer fNum = new StringBuffer();
        BigDecimal w = new BigDecimal("10000");
        BigDecimal kw = new BigDecimal("10000000");
        // Non-numeric input throws NumberFormatException. Dividing by 10^4 or 10^7 always gives a
        // terminating decimal, so divide() without a scale never throws.
        BigDecimal number = new BigDecimal(num);
        String unit = "";
        String ave = "";
        if(number.compareTo(w) == -1){
            fNum.append(number.toString());
            return fNum.toString();
        } else if((number.compareTo(w) == 0 && number.compareTo(w) == 1) || number.compareTo(kw) == -1) {
            BigDecimal div = number.divide(w);
            ave = div.toString();
            unit = "w";
        } else if(number.compareTo(kw) == 0 || number.compareTo(kw) == 1) {
            BigDecimal div = number.divide(kw);
            ave = div.toString();
            unit = "kw";
        }
        if(!"".equals(ave)) {
            //小数点后第一位为0则只取整数部分；否则保留一位小数
            int dotIndex = ave.indexOf(".");
            if(dotIndex == -1) {
                fNum.append(ave);
                fNum.append(unit);
            } else {
                // Keeps one decimal by truncation, not rounding. For example, 12345 gives 1.2345
                // and "1.2w". 10500 gives 1.05, whose first decimal is 0, so only "1w" is kept.
                // 25000000 gives "2.5kw".
                int nextPosition = dotIndex + 1;
                String nextChar = ave.substring(nextPosition, nextPosition + 1);
                if(!nextChar.equals("0")) {
                    String newStr = ave.substring(0, nextPosition + 1);
                    fNum.append(newStr);
                    fNum.append(unit);
                } else {
                    String firstChar = ave.substring(0, nextPosition - 1);
                    fNum.append(firstChar);
                    fNum.append(unit);
                }
            }
        }

        if(fNum.length() == 0){
            return "0";
        }

        return fNum.toString();
    }
}
