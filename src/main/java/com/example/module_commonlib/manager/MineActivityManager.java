package com.example.module_commonlib.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.module_loglib.AppLogger;
import com.example.module_commonlib.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static registry of open BaseActivity instances keyed by name in push order, plus the last
 * recorded top activity.
 */
public class MineActivityManager {

    /**
     * LinkedHashMap keeps push order, which bring2Front relies on. Entries stay until pop removes
     * them.
     */
    private static LinkedHashMap<String, BaseActivity> mActivities = new LinkedHashMap<>();

    /**
     * Stays null until setTopActivity is called, and then isActivityTop returns false.
     */
    private static Activity topActivity;

    public static Activity getTopActivity() {
        return topActivity;
    }

    public static void setTopActivity(Activity topActivity) {
        MineActivityManager.topActivity = topActivity;
    }



    /**
     * push
     */
    public static void push(String key, BaseActivity act) {
        // A duplicate key keeps the first activity; the later one is not registered.
        if (!mActivities.containsKey(key)) {
            mActivities.put(key, act);
        }
    }
    /**
     * pop
     */
    public static void pop(String key) {
        mActivities.remove(key);
    }

    /**
     * finish the activity with given classname
     */
    public static void finish(String key) {
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            AppLogger.info("finish  key:" + entry.getKey() + ",value:" + entry.getValue());
            // Keys are unique, so at most one entry matches, but the loop still visits every
            // entry.
            if (TextUtils.equals(key, String.valueOf(entry.getKey()))) {
                finishKey(String.valueOf(entry.getKey()));
            }
        }
    }

    /**
     * finish all activities that've been pushed
     */
    public static void finishAll() {
        // finishKey does not remove entries; they leave the map only through pop.
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            AppLogger.info("finishAll  key:" + entry.getKey() + ",value:" + entry.getValue());
            finishKey(String.valueOf(entry.getKey()));
        }
    }

    /**
     * finish all activities except the activity with given classname
     */
    public static void finishAllExclude(String key) {
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            String actcls = String.valueOf(entry.getKey());
            AppLogger.info("finishAllExclude  key:" + actcls  + ",value:" + entry.getValue());
            if (TextUtils.equals(actcls, key)) {
                continue;
            }
            finishKey(actcls);
        }
    }

    /**
     * finishes the activities pushed before the one with the given name
     *
     * @param clsName
     *            the name of activity
     * @return true if the activity with cls name was found
     */
    public static boolean bring2Front(String clsName) {
        // Finishes every entry pushed before the match. If there is no match, it finishes all
        // entries and returns false.
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            String actcls = String.valueOf(entry.getKey());
            if (TextUtils.equals(actcls, clsName)) { return true; }
            AppLogger.info("finishTopOfAct clsName:" + clsName + "  ,key:" + actcls + ",value:" + entry.getValue());
            finishKey(actcls);
        }
        return false;
    }

    /**
     * finishes the activities pushed before the target, skipping the excluded one
     *
     * @param targetClsName
     *            the name of activity
     * @return true if the activity with cls name was found
     */
    public static boolean bring2FrontExclude(String targetClsName, String exclude) {
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            String actcls = String.valueOf(entry.getKey());
            // The excluded entry is skipped even when it comes before the target.
            if (TextUtils.equals(actcls, exclude)) { continue; }
            if (TextUtils.equals(actcls, targetClsName)) { return true; }
            AppLogger.info("finishTopOfAct target:" + targetClsName + "  ,key:" + actcls + ",value:" + entry.getValue());
            finishKey(actcls);
        }
        return false;
    }

    public static void log() {
        AppLogger.debug("mare log act stack ");
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            AppLogger.debug("mare log act stack  key:" + entry.getKey() + ",value:" + entry.getValue());
        }
    }

    /**
     * finish the activity with given key
     * 1，结束静态
     * 2，结束动态
     */
    private static void finishKey(String key) {
        // finishStatic runs before finish. The key must be present or get() returns null; every
        // caller passes a key read from the map.
        mActivities.get(key).finishStatic();
        mActivities.get(key).finish();
    }

    /**
     * 判断 当前的activity 是否是栈顶
     */
    public static boolean isActivityTop(Class clsActivity, Context context) {
        if (clsActivity == null || topActivity == null) { return false; }
        if(topActivity.getClass() == null
                || topActivity.getClass().getName() == null
                || clsActivity.getName() == null){
            return false;
        }
        // Compares class names rather than Class objects. context is not consulted.
        return topActivity.getClass().getName().equals(clsActivity.getName());
    }
}
