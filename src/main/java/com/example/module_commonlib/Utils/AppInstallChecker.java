/*
 * Reports whether WeChat, QQ or Weibo is on the device. WeChat can be checked two ways: through
 * the WeChat SDK's own IWXAPI check, built with the app id from resources, or by looking up its
 * package name. QQ and Weibo use only the package lookup, which asks PackageManager for the
 * package and treats NameNotFoundException as not installed.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.example.module_commonlib.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppInstallChecker {


    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        IWXAPI weChat = WXAPIFactory.createWXAPI(context, context.getString(R.string.WX_APPID), true);
        if(weChat.isWXAppInstalled()){
            return true;
        }

        return false;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatAppInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * 判断QQ是否安装
     */
    public static boolean isQqInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * 判断微博是否安装
     */
    public static boolean isWeiboInstalled(Context context){
        return isPackageInstalled(context, "com.sina.weibo");
    }

    /**
     * Returns true only when getPackageInfo finds the package. A missing package throws
     * NameNotFoundException, whose trace is printed before the method falls through to false.
     */
    private static boolean isPackageInstalled(Context context,String packageName) {
        PackageManager managerPackage = context.getPackageManager();
        try {
            PackageInfo packageInfo = managerPackage.getPackageInfo(packageName,0);
            if(packageInfo != null){
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
