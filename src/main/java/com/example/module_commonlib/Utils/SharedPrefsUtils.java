/*
 * Reads and writes single values in named SharedPreferences files opened in MODE_PRIVATE. Each
 * type has one save, one get with a fixed default and one get with an explicit default, plus clear
 * and remove. Every write goes through an Editor and commit(), which writes synchronously and
 * returns whether the change was stored. The file name passes through resolvePrefName, which
 * returns it unchanged, so a value is read back only from the same file name it was saved under.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

public class SharedPrefsUtils {
    private SharedPrefsUtils() {
        // Throwing here makes even a reflective constructor call fail.
        throw new AssertionError();
    }

    public static boolean saveString(Context context, String filename, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static String getString3(Context context, String filename, String key) {
        // Returns null when the key is absent.
        return getString2(context, filename, key, null);
    }

    public static String getString2(Context context, String filename, String key, String defvalue) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        return sp.getString(key, defvalue);
    }

    public static boolean saveInt(Context context, String filename, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static int getInt3(Context context, String filename, String key) {
        // The fallback -1 cannot be told apart from a stored -1, so callers that may store -1 need
        // getInt2 with another default.
        return getInt2(context, filename, key, -1);
    }

    public static int getInt2(Context context, String filename, String key, int defvalue) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        // A key that holds a value of another type makes SharedPreferences throw
        // ClassCastException rather than return the default.
        return sp.getInt(key, defvalue);
    }

    public static boolean saveLong(Context context, String filename, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLong2(Context context, String filename, String key) {
        // The suffixes swap here: getLong2 takes no default and falls back to -1, while getLong3
        // takes one. getFloat and getBoolean follow this same pattern, the opposite of getString
        // and getInt.
        return getLong3(context, filename, key, -1);
    }

    public static long getLong3(Context context, String filename, String key, long defvalue) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        return sp.getLong(key, defvalue);
    }

    public static boolean saveFloat(Context context, String filename, String key, float value) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static float getFloat2(Context context, String filename, String key) {
        return getFloat3(context, filename, key, -1);
    }

    public static float getFloat3(Context context, String filename, String key, float defvalue) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        return sp.getFloat(key, defvalue);
    }

    public static boolean saveBoolean(Context context, String filename, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(filename), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean2(Context context, String filename, String key) {
        return getBoolean3(context, filename, key, false);
    }

    public static boolean getBoolean3(Context context, String filename, String key, boolean defvalue) {
        // Opens filename directly instead of through resolvePrefName. It matches the file
        // saveBoolean writes only while resolvePrefName returns its input unchanged.
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defvalue);
    }

    private static String resolvePrefName(String fileName) {
        return fileName;
    }


    public static boolean clear(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(fileName), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        // Removes every key in the named file, not just one.
        return editor.commit();
    }


    public static boolean remove(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(resolvePrefName(fileName), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.remove(key);
        // A missing key is not an error, and the commit still runs.
        return editor.commit();
    }
}
