/*
 * Static string helpers: an emptiness test that also treats the text "null" in three casings as
 * empty, splitting and substring helpers, a literal token cleanup, phone-number masking and a
 * clipboard copy. splitString uses isNotEmpty to drop empty pieces.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具
 */

public class TStringUtils {

    public static boolean isNotEmpty(String s) {
        // Only "null", "Null" and "NULL" are turned into empty; other casings such as "nULL" still
        // count as not empty.
        if("null".equals(s) || "Null".equals(s) || "NULL".equals(s)){
            s = "";
        }
        return s != null && !"".equals(s);
    }

    public static boolean isNotEmpty(TextView tv) {
        // Throws if tv is null, and text made only of spaces counts as not empty.
        return !tv.getText().toString().equals("");
    }

    /**
     * 按regex分割后取最后一段，如 img/bs/1 按“/”分割得到 1
     *
     * @param str
     * @return
     */
    public static String substringAfterLast(String str,String regex) {
        // regex is a regular expression, so "." would match every character. split drops trailing
        // empty pieces, so "a/b/" gives "b", while input made only of separators gives an empty
        // array and an ArrayIndexOutOfBoundsException.
        String a[] = str.split(regex);
        return  a[a.length-1].toString();
    }
    /**
     * 获取第一个symbol之后的字符
     *
     * @param str
     * @return
     */
    public static String substringAfterSymbol(String str,String symbol) {

        // If symbol is absent, indexOf returns -1 and +1 makes 0, so the whole string comes back.
        // A symbol of several characters keeps all but its first one: ("a::b", "::") gives ":b".
        return  str.substring(str.indexOf(symbol)+1);
    }
    /**
     * 将重复的 "token=token" 替换为 "token="
     *
     * @param str
     * @return
     */
    public static String subStringAhead(String str,String symbol) {

        String src_string = "token=token";
        String replace_string = "token=";

        // The replacement is literal text, not a regex, so "token=tokenabc" becomes "token=abc".
        String strTemp = str.replace(src_string, replace_string);

        return  strTemp;
    }


    public static List<String> splitString(String res, String split){
        List<String> finalArr = new ArrayList<>();
        String []arr = res.split(split);
        for(int i = 0; i < arr.length; i++){
            String fileName = arr[i];
            // Pieces that are empty or equal to "null" are skipped, so "a,,null,b" split on ","
            // gives [a, b].
            if(isNotEmpty(fileName)){
                finalArr.add(fileName);
            }
        }
        return finalArr;
    }

    //隐藏手机号中的四位
    public static String setPhonetar(String phoneA){
        // Keeps the first three characters and everything from index 7, masking indices 3 to 6, so
        // "13812345678" becomes "138****5678". Input shorter than 7 characters throws
        // StringIndexOutOfBoundsException.
        return phoneA.substring(0,3)+"****"+phoneA.substring(7,phoneA.length());
    }

    /**
     * @param context 上下文参数
     */
    public static void copyTextStr(Context context, String str) {
        // The new clip, labelled "Label", replaces whatever the system clipboard held before.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", str));
    }





}
