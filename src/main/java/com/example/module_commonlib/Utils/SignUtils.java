/*
 * Produces time strings and a request signature. signMd5 appends a fixed literal and the SHA-1 hex
 * of the salted timestamp to the parameter string, then returns the lowercase MD5 hex of the
 * result.
 */
package com.example.module_commonlib.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SignUtils {

    /**
     * Wrapped around the timestamp before SHA-1 hashing; changing either value changes every
     * signature signMd5 produces.
     */
    static String saltSuffix = "222222";
    static String saltPrefix = "111111";

    public static String getFormattedTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static String getTimestamp() {
        // Formatting the current time to whole seconds and parsing it back drops the milliseconds,
        // so the epoch value ends in 000; if parsing fails, null is returned.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        String timestamp = null;
        try {
            Date date = formatter.parse(str);
            timestamp = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }
    public static String getTimestampFromSpacedFormat() {
        // Does the same round trip as getTimestamp but with a three-space pattern, which is also
        // used for parsing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        String timestamp = null;
        try {
            Date date = formatter.parse(str);
            timestamp = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static String signMd5(String paramsString, String timestamp) {
        paramsString += "champion";
        paramsString += signSha1(timestamp);

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII parameters hash under that
            // encoding.
            byte[] m = md5.digest(paramsString.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : m) {
                // Masking with 0xFF maps each byte to 0–255, and a single hex digit gets a leading
                // zero, so each of the 16 digest bytes gives two characters, 32 in total.
                int i = b & 0xFF;
                String s = Integer.toHexString(i);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                builder.append(s);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String signSha1(String timestamp) {
        timestamp = saltPrefix+timestamp+saltSuffix;
        MessageDigest m = null;
        byte[] bytes = null;


        try {
            m = MessageDigest.getInstance("SHA-1");
            m.update(timestamp.getBytes());
            bytes = m.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return bytes2Hex(bytes);
    }
    /**
     * Writes two hex characters per byte, so byte 0x0A becomes "0a" and a 20-byte SHA-1 digest
     * gives 40 characters.
     */
    private static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = Integer.toHexString(bts[i] & 0xFF);
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

}
