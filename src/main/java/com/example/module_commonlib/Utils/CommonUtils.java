/*
 * Static helpers grouped by task. Room-entry checks read the isHost and roomId preferences and
 * toast when entry is refused. The image pick and crop intents pair with loadImageIntoView, which
 * reads their results in onActivityResult. RecyclerView layout setters and Glide RequestOptions
 * factories configure lists and images. Name-frame backgrounds and lottie, svga and ripple players
 * drive animated views. Apart from those preferences, no state is shared between calls. Every
 * method is static, and the private constructor prevents instances.
 */
package com.example.module_commonlib.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.module_commonlib.R;
import com.example.module_commonlib.widget.GridDividerItemDecoration;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Pattern;

/**
 * 公共工具: 进房检查, 图片选取与裁剪, 列表布局, Glide 选项, 动画播放等
 */
public class CommonUtils {

    /**
     * Eleven digits, a leading 1, then 3 to 9 as the second digit. For example, an 11-digit number
     * starting "15" passes, one starting "12" fails, and any 10-digit string fails.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Letters and digits only, 6 to 16 characters. "abc12" fails on length, and "abc_123" fails on
     * the underscore.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final String HOST_IN_ROOM_TIP = "你的专场正在开播中，不可进入别的房间噢";

    private CommonUtils() {
    }

    // ------------------------------------------------------------------ 进房检查

    /**
     * 能否进入房间; 返回 true 表示不能进入(已提示), 调用方应就此返回。
     * 正在自己专场开播(isHost)时, 不可进入别的房间。
     */
    public static boolean checkEnterRoomPermission(Context context, String userId, String roomId) {
        // The four entry checks all reduce to isHostOfOtherRoom. Context and userId take no part
        // in the result, which depends only on roomId and the stored preferences.
        return isHostOfOtherRoom(roomId);
    }

    /**
     * 同 checkEnterRoomPermission, 不带房主 id
     */
    public static boolean checkRoomEntryForActivity(Context context, String roomId) {
        return isHostOfOtherRoom(roomId);
    }

    /**
     * 同 checkRoomEntryForActivity
     */
    public static boolean checkRoomEntryAlt(Context context, String roomId) {
        return isHostOfOtherRoom(roomId);
    }

    /**
     * 只做开播主持人检查
     */
    public static boolean checkRoomEntryHostOnly(String roomId) {
        return isHostOfOtherRoom(roomId);
    }

    /**
     * Refuses entry only while isHost is set and roomId differs from the stored room. For example,
     * with isHost true and stored room "A": "A" passes (false), "B" toasts and returns true, and
     * an empty roomId also toasts and returns true.
     */
    private static boolean isHostOfOtherRoom(String roomId) {
        if (!PreferenceUtil.getBoolean("isHost")) {
            return false;
        }
        String currentRoomId = PreferenceUtil.getString("roomId");
        if (!TextUtils.isEmpty(roomId) && roomId.equals(currentRoomId)) {
            return false;
        }
        ToastUtils.showShortToast(HOST_IN_ROOM_TIP);
        return true;
    }

    /**
     * 未登录(没有 token)
     */
    public static boolean isTokenEmpty() {
        // Shared login test, also used by ApiClient's user heartbeat to skip ticks while logged
        // out.
        return TextUtils.isEmpty(PreferenceUtil.getString("token"));
    }

    // ------------------------------------------------------------------ 应用信息

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 版本号(versionCode), 取不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名(versionName), 取不到时为 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * NameNotFoundException becomes null, which getVersionCode turns into 0 and getVersionName
     * into "".
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 是否运行在模拟器上
     */
    public static boolean isEmulator(Context context) {
        // Heuristic built from Build properties: any single match returns true, so a device with
        // unusual build strings can also match.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 取出包在 ContextWrapper 里的 Activity, 没有时返回 null
     */
    public static Activity unwrapActivity(Context context) {
        // Activity is itself a ContextWrapper, so the check sits inside the loop. The walk ends at
        // the first base context that is not a wrapper, so an application context yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 用系统下载器下载安装包到下载目录
     */
    public static void downloadApk(String url, Activity activity) {
        if (TextUtils.isEmpty(url) || activity == null) {
            return;
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // The file goes to the public Downloads folder as packageName.apk, and the notification
        // stays visible during and after the download.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                activity.getPackageName() + ".apk");
        manager.enqueue(request);
    }

    /**
     * 取一次最近的位置: 先给出已知的最后位置, 再请求一次新位置, 都交给 listener
     */
    @SuppressLint("MissingPermission")
    public static void getBestLocation(Context context, LocationListener listener) {
        // Proceeds if either fine or coarse permission is granted; with neither, the listener is
        // never called.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // Only enabled providers are checked. The fix with the smallest accuracy radius wins, for
        // example a 10 m GPS fix over a 50 m network fix.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        // The listener can therefore be called twice: once now with the cached fix and again when
        // the fresh fix arrives.
        if (best != null) {
            listener.onLocationChanged(best);
        }
        // Prefers the network provider, falls back to GPS, and requests nothing if that one is
        // disabled too. A null looper sends the callback to the calling thread's looper.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (manager.isProviderEnabled(provider)) {
            manager.requestSingleUpdate(provider, listener, null);
        }
    }

    // ------------------------------------------------------------------ 输入检查

    /**
     * 有一个输入为空(去掉首尾空白)即返回 true
     */
    public static boolean hasEmptyText(TextView... views) {
        // A null array counts as empty, but calling with no arguments gives a zero-length array
        // and returns false.
        if (views == null) {
            return true;
        }
        for (TextView view : views) {
            if (view == null || TextUtils.isEmpty(view.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 同 hasEmptyText, 为空时提示该输入框的提示文字
     */
    public static boolean hasEmptyTextWithToast(TextView... views) {
        if (views == null) {
            return true;
        }
        for (TextView view : views) {
            if (view == null || TextUtils.isEmpty(view.getText().toString().trim())) {
                // Uses the first empty field's hint as the toast; a null view or blank hint gets
                // the generic message.
                CharSequence hint = view == null ? null : view.getHint();
                ToastUtils.showShortToast(TextUtils.isEmpty(hint) ? "请填写完整信息" : hint);
                return true;
            }
        }
        return false;
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean isValidPhoneNumber(String phone) {
        // The phone number is trimmed before matching, but passwords are not, so a password with a
        // leading space fails.
        return phone != null && PHONE_PATTERN.matcher(phone.trim()).matches();
    }

    /**
     * 6-16 位数字或字母
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable first, because requestFocus does nothing on a view that
        // cannot take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 设置 view 的外边距(px)
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Margins apply only when the layout params support them; a view with null or plain params
        // is left unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    // ------------------------------------------------------------------ 图片选取与裁剪

    /**
     * 打开相册选一张图片, 结果在 onActivityResult(requestCode) 的 data.getData()
     */
    public static void pickImageFromGallery(int requestCode, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 以系统裁剪页裁剪图片(1:1, 300x300), 裁剪结果在 data 的 "data" 里
     */
    public static void startImageCrop(Activity activity, Uri uri, int requestCode) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data asks the cropper to put the bitmap in the result's "data" extra, which is
        // the first place loadImageIntoView looks.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 把裁剪/选取结果显示到 imageView, 存为缓存文件并返回其路径; 没有图片时返回 null
     */
    public static String loadImageIntoView(ImageView imageView, Intent data) {
        if (imageView == null || data == null) {
            return null;
        }
        Context context = imageView.getContext();
        Bitmap bitmap = null;
        Bundle extras = data.getExtras();
        // The inline bitmap from a crop result comes first; otherwise the content URI from a
        // gallery pick is decoded.
        if (extras != null && extras.getParcelable("data") instanceof Bitmap) {
            bitmap = extras.getParcelable("data");
        }
        if (bitmap == null && data.getData() != null) {
            // A decode or stream failure is printed and leaves bitmap null, so the method returns
            // null.
            try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        imageView.setImageBitmap(bitmap);
        // A timestamped name gives each call its own JPEG (quality 90) in the cache dir. A write
        // failure returns null even though the image is already shown.
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    // ------------------------------------------------------------------ 列表布局

    public static void setVerticalLinearLayout(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 竖向列表, 条目间 1px 分隔线
     */
    public static void setVerticalLinearLayoutWithLineDivider(Context context, RecyclerView recyclerView) {
        setVerticalLinearLayout(context, recyclerView);
        // Each call adds another decoration, so running it twice on the same RecyclerView draws
        // doubled dividers.
        recyclerView.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(context,
                android.support.v7.widget.DividerItemDecoration.VERTICAL));
    }

    public static void setGridLayout(Context context, RecyclerView recyclerView, int orientation, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
    }

    /**
     * 横向单行网格
     */
    public static void setHorizontalSingleColumnGrid(Context context, RecyclerView recyclerView) {
        setGridLayout(context, recyclerView, GridLayoutManager.HORIZONTAL, 1);
    }

    public static void setVerticalTwoColumnGrid(Context context, RecyclerView recyclerView) {
        setGridLayout(context, recyclerView, GridLayoutManager.VERTICAL, 2);
    }

    public static void setVerticalThreeColumnGrid(Context context, RecyclerView recyclerView) {
        setGridLayout(context, recyclerView, GridLayoutManager.VERTICAL, 3);
    }

    /**
     * 三列网格, 条目间距 spacingDp(dp)
     */
    public static void setVerticalThreeColumnGridWithSpacing(Context context, RecyclerView recyclerView, int spacingDp) {
        setVerticalThreeColumnGrid(context, recyclerView);
        // The spacing is converted from dp to px before the decoration is built, and each call
        // adds one more decoration.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dp2px(context, spacingDp)));
    }

    public static void setVerticalFourColumnGrid(Context context, RecyclerView recyclerView) {
        setGridLayout(context, recyclerView, GridLayoutManager.VERTICAL, 4);
    }

    /**
     * 动态里的图片九宫格: 三列, 不抢滑动
     */
    public static void initImageRecycler(Context context, RecyclerView recyclerView) {
        setVerticalThreeColumnGrid(context, recyclerView);
        // Nested scrolling is off so the enclosing scroll view handles flings. Fixed size lets the
        // grid skip re-measuring itself when its items change.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 嵌套在滚动页里的竖向列表
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView) {
        setVerticalLinearLayout(context, recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
    }

    // ------------------------------------------------------------------ Glide 选项

    /**
     * 圆形头像
     */
    public static RequestOptions getHeadImageOptions() {
        // The same head image serves as both the loading placeholder and the error image.
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.img_head_mindle)
                .error(R.mipmap.img_head_mindle);
    }

    /**
     * 同 getHeadImageOptions
     */
    public static RequestOptions headImageOptions() {
        return getHeadImageOptions();
    }

    /**
     * 圆形头像(无占位图)
     */
    public static RequestOptions getCircleHeadOptions() {
        // No placeholder or error image is set, so the target keeps its current content until the
        // load succeeds.
        return RequestOptions.circleCropTransform();
    }

    /**
     * 方形头像
     */
    public static RequestOptions getSquareHeadOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_head_mindle)
                .error(R.mipmap.img_head_mindle);
    }

    /**
     * 6dp 圆角
     */
    public static RequestOptions getRoundHeadOptions6() {
        return roundedOptions(6);
    }

    /**
     * 8dp 圆角
     */
    public static RequestOptions getRoundHeadOptions8() {
        return roundedOptions(8);
    }

    /**
     * 5dp 圆角
     */
    public static RequestOptions getRoundedCornerOptions() {
        return roundedOptions(5);
    }

    /**
     * 上传图片的缩略图(4dp 圆角)
     */
    public static RequestOptions getUploadIconOptions() {
        return roundedOptions(4);
    }

    private static RequestOptions roundedOptions(int dp) {
        int radius = DensityUtils.dp2px(com.example.module_commonlib.GApplication.getAppContext(), dp);
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image. The
        // radius is kept at least 1 px, because RoundedCorners rejects a radius of 0.
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius)));
    }

    /**
     * 上传的背景/封面图(4dp 圆角)
     */
    public static RequestOptions getUploadBgOptions() {
        return roundedOptions(4);
    }

    /**
     * 个人信息页背景
     */
    public static RequestOptions getPersonalInfoBgOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * 语音房背景
     */
    public static RequestOptions getVoiceRoomBgOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * 单张图片
     */
    public static RequestOptions singleImageOptions() {
        return new RequestOptions().fitCenter();
    }

    // ------------------------------------------------------------------ 等级图标, 名字框

    /**
     * 贵族等级图标
     */
    public static void setNobilityLevelIcon(int level, ImageView imageView) {
        if (imageView != null) {
            // A null view is skipped; LevelUtils picks and sets the image for the level.
            LevelUtils.setLevelImage(level, imageView);
        }
    }

    /**
     * 成长中心的等级名称图标
     */
    public static void setNobilityLevelNameIcon(int level, ImageView imageView) {
        // The level-name icon uses exactly the same image as setNobilityLevelIcon.
        setNobilityLevelIcon(level, imageView);
    }

    /**
     * 以网络上的 .9 图(名字框)作 view 的背景; url 为空时清掉背景
     */
    public static void loadNinePatchBackground(Context context, final View view, String url) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // An empty url clears the background at once, without any load.
            view.setBackground(null);
            return;
        }
        // Loading through the application context ties the request to the app's lifetime rather
        // than an activity's, so it is not cancelled when the screen stops and can still set the
        // background later.
        final Context appContext = context.getApplicationContext();
        Glide.with(appContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        view.setBackground(toDrawable(appContext, resource));
                    }
                });
    }

    /**
     * 同 loadNinePatchBackground, 有名字框时给文字留出边距, 没有时去掉
     */
    public static void loadNinePatchBackgroundWithPadding(Context context, View view, String url, TextView textView) {
        loadNinePatchBackground(context, view, url);
        if (textView == null) {
            return;
        }
        // Padding is applied immediately, before the frame image arrives: 10 dp left and right and
        // 2 dp top and bottom when a frame url is given, and zero otherwise.
        if (TextUtils.isEmpty(url)) {
            textView.setPadding(0, 0, 0, 0);
        } else {
            int horizontal = DensityUtils.dp2px(context, 10);
            int vertical = DensityUtils.dp2px(context, 2);
            textView.setPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    private static Drawable toDrawable(Context context, Bitmap bitmap) {
        // A bitmap with a valid nine-patch chunk becomes a stretchable NinePatchDrawable with
        // empty padding; any other bitmap becomes a plain BitmapDrawable that scales to fill the
        // view.
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new android.graphics.Rect(), null);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    // ------------------------------------------------------------------ 动画

    /**
     * 播放网络上的 lottie 动画(zip 或 json)
     */
    public static void playLottieAnimation(Activity activity, LottieAnimationView animationView, String url) {
        if (animationView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The view is made visible before the load starts; the activity argument is not used.
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimationFromUrl(url);
        animationView.playAnimation();
    }

    /**
     * 播放 assets 里的 svga 动画 name.svga
     *
     * @param loops            循环次数, 0 或负数为一直循环
     * @param clearsAfterStop  停止后是否清掉画面
     */
    public static void playSvgaAnimation(Activity activity, final SVGAImageView imageView, String name, final int loops, final boolean clearsAfterStop) {
        if (activity == null || imageView == null || TextUtils.isEmpty(name)) {
            return;
        }
        // Negative loop counts are clamped, for example -1 becomes 0, and a count of 0 plays
        // forever.
        imageView.setLoops(Math.max(loops, 0));
        imageView.setClearsAfterStop(clearsAfterStop);
        // The extension is added only when missing, so "gift" and "gift.svga" both load the asset
        // gift.svga.
        String assetName = name.endsWith(".svga") ? name : name + ".svga";
        // Parsing is asynchronous. onComplete sets the drawable and starts playback, while a
        // failed parse leaves the view as it was.
        new SVGAParser(activity).parse(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                imageView.setImageDrawable(new SVGADrawable(videoItem));
                imageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 播放网络上的 svga 动画
     *
     * @param loops 循环次数, 0 为一直循环
     */
    public static void playSvgaFromUrl(Activity activity, String url, final SVGAImageView imageView, int loops) {
        if (activity == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        imageView.setLoops(Math.max(loops, 0));
        try {
            // new URL throws on a malformed address, which the catch below prints. clearsAfterStop
            // is not set here, so the view keeps its earlier setting.
            new SVGAParser(activity).parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setImageDrawable(new SVGADrawable(videoItem));
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 一次说话水波纹的时长(毫秒) */
    private static final long RIPPLE_DURATION = 4100;

    /**
     * 语音房麦位的水波纹: 水波纹未在播放时开始播放, 4100ms 后自行停止
     */
    public static RippleCallback createRippleCallback() {
        // Each call returns a new callback; no state is shared between callbacks.
        return new RippleCallback() {
            @Override
            public void onRippleReady(final com.example.module_commonlib.widget.RippleBackground ripple) {
                // A ripple that is already running is left alone, so calls that arrive during
                // those 4100 ms neither restart it nor push back its stop.
                if (ripple == null || ripple.isRippleAnimationRunning()) {
                    return;
                }
                ripple.startRippleAnimation();
                ripple.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ripple.stopRippleAnimation();
                    }
                }, RIPPLE_DURATION);
            }
        };
    }
}
