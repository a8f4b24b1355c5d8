/*
 * Signs the user out by clearing stored login data and logging out of the Tencent IM SDK, then
 * closes screens in one of three ways. userLoginOut finishes the main and given activities and
 * opens the guidance screen in a fresh task, restartApp only finishes those activities, and
 * hintDialogLoginOut hands off to GuidanceActivity.startAgain with a message.
 */
package com.example.module_main.mainutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.module_loglib.AppLogger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_main.MainActivity;
import com.example.module_main.cores.activity.guidance.GuidanceActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class UserUtils {

    public static void userLoginOut(Activity act) {
        LoginHelper.clearLoginInfo();
        IMLoginOut();
        if(MainActivity.instance !=null){
            MainActivity.instance.finish();
        }
        act.finish();
        // The application context is not an Activity, so NEW_TASK is needed to start from it;
        // CLEAR_TASK removes any remaining activities so back cannot return to signed-in screens.
        GApplication.appContext.startActivity(GuidanceActivity.getStartIntent(GApplication.appContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void restartApp(Activity act) {
        LoginHelper.clearLoginInfo();
        IMLoginOut();
        act.finish();
        if(MainActivity.instance !=null){
            MainActivity.instance.finish();
        }
    }
    private static void  IMLoginOut(){
        // Logout runs asynchronously; callers continue at once, and the callbacks only log the
        // outcome.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                AppLogger.log("IMLoginOut", "logout failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess() {
                AppLogger.log("IMLoginOut", "IMLoginOut_success ");
            }
        });
    }

    public static void hintDialogLoginOut(Context context, String msg) {
        LoginHelper.clearLoginInfo();
        IMLoginOut();
        GuidanceActivity.startAgain(context,  true,msg);
    }
}
