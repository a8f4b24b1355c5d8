/*
 * Keeps login state and the message red-point flag in SharedPreferences through SharedPrefsUtils.
 * The identity flag and login token share the user_status_id_info store, while the red-point flag
 * lives in point_status_id_info. clearAll wipes only the stores listed in KEYS, so the red-point
 * flag survives it.
 */
package com.example.module_commonlib.manager;

import android.content.Context;

import com.example.module_loglib.AppLogger;
import com.example.module_commonlib.Utils.SharedPrefsUtils;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public class PreferControler {
    private static final String TAG = PreferControler.class.getSimpleName();
    private static final String SP_USER_IDENTITY = "user_identity";
    private static final String SP_MESS_POINT_HAVE = "mess_red_point";//红点有无
    private static final String KEY_POINT_STATUS_INFO = "point_status_id_info";
    private static final String KEY_USER_STATUS_INFO = "user_status_id_info";
    private static final String SP_USER_LOGIN_TOKEN= "user_login_token";




    /**
     * Only KEY_USER_STATUS_INFO is registered, so clearAll removes the identity flag and the token
     * together. Adding a store name here makes clearAll wipe that store too.
     */
    private static LinkedList<String> KEYS = new LinkedList<>();
    static
    {
        KEYS.add(KEY_USER_STATUS_INFO);
    }

    /**
     * 清除 KEYS 中登记的 SharedPreferences 数据
     */
    public static void clearAll(Context context)
    {
        long stm=System.currentTimeMillis();
        try {
            // Each registered store is cleared and its result logged; the total elapsed
            // milliseconds are logged after the loop.
            for(String entry: KEYS)
            {
                AppLogger.debug("clearAll name=%s success=%b",entry,SharedPrefsUtils.clear(context,entry));
            }
        }catch (NoSuchElementException e){
            AppLogger.debug(PreferControler.class.getSimpleName() + " clearAll e :" + e);
        }
        AppLogger.debug("KEYS clearAll takes------->"+(System.currentTimeMillis()-stm)+"ms");
    }

    private static void clearUserInfo(Context context)
    {
        AppLogger.debug("PreferControler.clearUsr done " + SharedPrefsUtils.clear(context, KEY_USER_STATUS_INFO));
    }

    /**
     * 获取用户身份标识
     */
    public static boolean isOkami(Context context)
    {
        // Reads from the same store that setUserToken writes to, so clearing that store resets
        // both values.
        return SharedPrefsUtils.getBoolean2(context, KEY_USER_STATUS_INFO, SP_USER_IDENTITY);
    }
    /**
     * 设置用户身份标识
     */
    public static boolean setOkami(Context context, boolean okaMi)
    {
        return SharedPrefsUtils.saveBoolean(context, KEY_USER_STATUS_INFO, SP_USER_IDENTITY, okaMi);
    }


    /**
     * 保存用户登录 token
     */
    public static boolean setUserToken(Context context, String token)
    {
        return SharedPrefsUtils.saveString(context, KEY_USER_STATUS_INFO, SP_USER_LOGIN_TOKEN, token);
    }

    public static String getUserToken(Context context)
    {
        // Returns the empty string when no token has been saved.
        return SharedPrefsUtils.getString2(context, KEY_USER_STATUS_INFO, SP_USER_LOGIN_TOKEN,"");
    }



    /**
     * 设置消息红点状态
     */
    public static boolean setRedPoint(Context context, boolean havePoint)
    {
        return SharedPrefsUtils.saveBoolean(context, KEY_POINT_STATUS_INFO, SP_MESS_POINT_HAVE, havePoint);
    }

    /**
     * 获取消息红点状态
     */
    public static boolean getRedPoint(Context context)
    {
        return SharedPrefsUtils.getBoolean2(context, KEY_POINT_STATUS_INFO, SP_MESS_POINT_HAVE);
    }

}
