/*
 * Static helpers that ask the user for runtime permissions through RxPermissions, report the
 * results as callbacks or short toasts, and open a permission settings screen. Single-permission
 * requests report each outcome to a PermissionCallback, while multi-permission requests report one
 * combined boolean. The audio and SMS helpers check the current state first, prompt only when the
 * permission is denied, and toast when the user refuses. The message builders map a permission
 * name to a string resource and read it through the static GApplication.appContext, which must be
 * non-null by then. The settings opener chooses a vendor screen by Build.BRAND and otherwise uses
 * the system app-details page from buildAppDetailsIntent.
 */
package com.example.module_commonlib.Utils.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;

import io.reactivex.functions.Consumer;

public class PermissionUtils {

    /**
     * 单个权限申请
     */
    @SuppressLint("CheckResult")
    public static void requestPermission(final Activity activity, String permission, @NonNull final PermissionCallback callback) {
        // requestEach takes varargs, so the single name goes into a one-element array. Inside the
        // consumer, the parameter named permission shadows this String argument, so
        // permission.name there is the name RxPermissions reports back.
        String[] permissions = new String[1];
        permissions[0] = permission;
        // The returned Disposable is not kept, which is why the CheckResult lint warning is
        // suppressed on this method.
        new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        handleResult(permission);
                    }

                    public void handleResult(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        // The checks run in order, so exactly one callback fires for each result,
                        // and it receives permission.name.
                        if (permission.granted) {
                            callback.onPermissionGranted(permission.name);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            callback.onPermissionRationale(permission.name);
                        } else {
                            callback.onPermissionDenied(permission.name);
                        }
                    }
                });
    }

    /**
     * 多个权限申请
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(final Activity activity, String[] permissions, final PermissionAllowedCallback callback) {
        // request() folds all results into one Boolean that is true only when every listed
        // permission is granted. A single refusal yields false, with no indication of which
        // permission was refused.
        new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean allowed) throws Exception {
                        handleAllowed(allowed);
                    }

                    public void handleAllowed(Boolean allowed) throws Exception {
                        // Unlike requestPermission, a null callback is accepted here: the request
                        // still runs and its result is dropped.
                        if (callback != null) {
                            callback.onAllowed(allowed);
                        }
                    }
                });

    }

    /**
     * 申请录音权限
     */
    @SuppressLint("CheckResult")
    public static boolean requestRecordAudioPermission(final Activity activity) {
        // The current state is checked before prompting, so an already granted permission starts
        // no request and the method returns false.
        boolean isDenied = isPermissionDenied(activity, Manifest.permission.RECORD_AUDIO);
        if (isDenied) {
            new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                    .requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                        @Override
                        public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                            handleResult(permission);
                        }

                        public void handleResult(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                            // Nothing is shown on grant. Otherwise shouldShowRequestPermissionRationale picks between the
                            // explanation message and the settings message.
                            if (!permission.granted) {
                                if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort(getPermissionMessage(permission.name));
                                } else {
                                    ToastUtils.showShort(getPermissionSettingsMessage(permission.name));
                                }
                            }
                        }
                    });
        }
        // The result tells whether the permission was denied at call time, that is, whether a
        // request was started. The user's answer arrives later and asynchronously, and only
        // surfaces as a toast. For example, a first call on a fresh install returns true even if
        // the user then grants the permission.
        return isDenied;
    }

    /**
     * 申请发送短信权限
     */
    @SuppressLint("CheckResult")
    public static boolean requestSendSmsPermission(final Activity activity) {
        // Same flow as requestRecordAudioPermission, applied to SEND_SMS. A denied-at-call-time
        // check decides both the request and the returned value.
        boolean isDenied = isPermissionDenied(activity, Manifest.permission.SEND_SMS);
        if (isDenied) {
            new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                    .requestEach(Manifest.permission.SEND_SMS)
                    .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                        @Override
                        public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                            handleResult(permission);
                        }

                        public void handleResult(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                            if (!permission.granted) {
                                if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort(getPermissionMessage(permission.name));
                                } else {
                                    ToastUtils.showShort(getPermissionSettingsMessage(permission.name));
                                }
                            }
                        }
                    });
        }
        return isDenied;
    }

    /**
     * 权限被拒绝，这里其实等同于PackageManager.PERMISSION_DENIED等同于-1
     */
    public static boolean isPermissionDenied(Context context, String permission) {
        // On API levels without runtime permissions, checkSelfPermission reports manifest-declared
        // permissions as granted, so this returns false there.
        int permissionState = ContextCompat.checkSelfPermission(context, permission);
        return permissionState == -1;
    }

    /**
     * Picks an explanation string resource for the permission name and falls back to
     * permission_for_default for any name not listed. For example, RECORD_AUDIO selects
     * permission_for_record, which is then formatted with the app_name string.
     */
    public static String getPermissionMessage(@NonNull String permission) {
        int message = R.string.permission_for_default;
        if (TextUtils.equals(permission, android.Manifest.permission.READ_PHONE_STATE)) {
            message = R.string.permission_for_phone_state;
        } else if (TextUtils.equals(permission, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            message = R.string.permission_for_save_usr_info;
        } else if (TextUtils.equals(permission, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            message = R.string.permission_for_socket;
        } else if (TextUtils.equals(permission, android.Manifest.permission.RECORD_AUDIO)) {
            message = R.string.permission_for_record;
        } else if (TextUtils.equals(permission, android.Manifest.permission.CAMERA)) {
            message = R.string.permission_for_camera;
        } else if (TextUtils.equals(permission, android.Manifest.permission.READ_CONTACTS)) {
            // READ_CONTACTS and WRITE_CONTACTS share the same permission_for_contactor message.
            message = R.string.permission_for_contactor;
        } else if (TextUtils.equals(permission, android.Manifest.permission.WRITE_CONTACTS)) {
            message = R.string.permission_for_contactor;
        } else if (TextUtils.equals(permission, android.Manifest.permission.SEND_SMS)) {
            message = R.string.permission_for_sms;
        } else if (TextUtils.equals(permission, Manifest.permission.WRITE_CALENDAR)) {
            message = R.string.permission_for_calendar;
        } else if (TextUtils.equals(permission, Manifest.permission.FLASHLIGHT)) {
            message = R.string.permission_for_flashlight;
        }
        // The app name is the only format argument. If a resource has no placeholder,
        // String.format ignores the extra argument and returns the text unchanged.
        return String.format(GApplication.appContext.getResources().getString(message),
                GApplication.appContext.getResources().getString(R.string.app_name));
    }

    /**
     * Builds the text shown when the system will no longer show the prompt. Every listed branch
     * and the default select permission_for_settings, so the chosen resource is the same for any
     * input.
     */
    public static String getPermissionSettingsMessage(@NonNull String permission) {
        int message = R.string.permission_for_settings;
        if (TextUtils.equals(permission, android.Manifest.permission.READ_PHONE_STATE)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, android.Manifest.permission.RECORD_AUDIO)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, android.Manifest.permission.CAMERA)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, android.Manifest.permission.READ_CONTACTS)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, android.Manifest.permission.WRITE_CONTACTS)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, android.Manifest.permission.SEND_SMS)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, Manifest.permission.WRITE_CALENDAR)) {
            message = R.string.permission_for_settings;
        } else if (TextUtils.equals(permission, Manifest.permission.FLASHLIGHT)) {
            message = R.string.permission_for_settings;
        }
        // Unlike getPermissionMessage, the format argument here is the raw permission string, such
        // as android.permission.CAMERA, rather than the app name.
        return String.format(GApplication.appContext.getResources().getString(message), permission);
    }

    /**
     * 打开权限设置界面
     */
    public static void openPermissionSettings(Context context) {
        String MODEL = Build.MODEL;
        String VERSION_RELEASE = Build.VERSION.RELEASE;
        String BRAND = Build.BRAND;

        // Build.BRAND is lowercased before each comparison, so matching ignores case. Each listed
        // brand group routes to its own vendor screen, and any other brand gets the system
        // app-details page.
        if (TextUtils.equals(BRAND.toLowerCase(), "redmi") || TextUtils.equals(BRAND.toLowerCase(), "xiaomi")) {
            // 小米
            openMiuiPermissionSettings(context);
        } else if (TextUtils.equals(BRAND.toLowerCase(), "meizu")) {
            // 魅族
            openMeizuPermissionSettings(context);
        } else if (TextUtils.equals(BRAND.toLowerCase(), "huawei") || TextUtils.equals(BRAND.toLowerCase(), "honor")) {
            // 华为
            openHuaweiPermissionSettings(context);
        } else {
            // A non-Activity context can start this intent because buildAppDetailsIntent sets
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(buildAppDetailsIntent(context));
        }
    }

    /**
     * Tries two component names of the vendor permission editor in order, then falls back to app
     * details. startActivity throws ActivityNotFoundException when a component is absent, and each
     * catch turns that into the next attempt.
     */
    private static void openMiuiPermissionSettings(Context context) {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e1) {
                // This last fallback sits outside any try, so a failure here propagates to the
                // caller of openPermissionSettings.
                context.startActivity(buildAppDetailsIntent(context));
            }
        }
    }

    /**
     * Makes one vendor attempt, passing this app's package name as an extra. On any exception it
     * prints the stack trace and opens app details instead.
     */
    private static void openMeizuPermissionSettings(Context context) {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(buildAppDetailsIntent(context));
        }
    }

    private static void openHuaweiPermissionSettings(Context context) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets this intent start from a non-Activity context as well; the catch below
            // falls back the same way as the other vendor helpers.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(buildAppDetailsIntent(context));
        }
    }

    /**
     * Builds the system app-details intent for this package. API 9 and above use the
     * APPLICATION_DETAILS_SETTINGS action with a package: URI, while API 8 and below target the
     * settings InstalledAppDetails activity with the package name as an extra. Because GINGERBREAD
     * is 9 and FROYO is 8, the two branches cover every API level.
     */
    private static Intent buildAppDetailsIntent(Context context) {
        Intent localIntent = new Intent();
        // The flag is required because callers pass a plain Context, not necessarily an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }
}
