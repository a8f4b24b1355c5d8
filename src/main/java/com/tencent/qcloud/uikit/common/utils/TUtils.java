/*
 * Downloads an image from a URL and sets it as a view's nine-patch background, and sorts screens
 * into "small" or "big" by density. Each setNinePathImage call starts a new thread that opens an
 * HTTP connection, decodes the stream into a Bitmap and posts it in a Bundle to a Handler. The
 * Handler's handleMessage applies the background only when the bitmap carries a valid nine-patch
 * chunk. The Handler uses the no-argument constructor, so it binds to the calling thread's Looper,
 * and these methods must be called from a thread that has one, normally the main thread.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.uikit.TUIKit;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class TUtils {

    static Bitmap bitmap;

    //设置昵称九宫格等
    public static void setNinePathImage(Context context, final View llnickname, String url){
        // Null, "" and "null" text count as empty here, so they clear the background without any
        // network work.
        if(TStringUtils.isNotEmpty(url)) {
            Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    // arg1 == 1 marks a message from the loader thread below, and any other
                    // message is ignored.
                    if (msg.arg1 == 1) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        // decodeStream yields null for data it cannot decode, and the view then
                        // keeps its current background.
                        if (bitmap == null) return;
                        byte[] bytes = bitmap.getNinePatchChunk();
                        // Only a bitmap whose chunk passes this check becomes the background;
                        // otherwise the view keeps what it had.
                        boolean can = NinePatch.isNinePatchChunk(bytes);
                        if (can) {
                            // The empty Rect gives the drawable zero padding.
                            NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(context.getResources(), bitmap, bytes, new Rect(), null);
                            llnickname.setBackground(ninePatchDrawable);
                        }
                    }
                }
            };

            // Each call starts a new thread, so when calls on the same view overlap, whichever
            // download finishes last sets the background.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    URL urlImage = null;
                    try {
                        // A malformed url ends the thread after printing the stack trace, and the
                        // view is left untouched.
                        urlImage = new URL(url);                // url为图片网址
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        //加载一个网络图片
                        HttpURLConnection conn;
                        conn = (HttpURLConnection) urlImage.openConnection();
                        conn.setDoInput(true);
                        // An IOException from connecting, reading or closing is caught below, so
                        // no message is sent and the background stays as it was.
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        //下面使用是用handler
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        // Bitmap is Parcelable, so it can travel in the Bundle; handleMessage
                        // reads it back under the same "bitmap" key.
                        bundle.putParcelable("bitmap", bitmap);
                        message.setData(bundle);
                        message.arg1 = 1;
                        mHandler.sendMessage(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else {
            // An empty url clears any earlier background at once, on the caller's thread.
            llnickname.setBackground(null);
        }
    }

    /**
     * Follows the same loading path as the three-argument version, and also sets 20dp left and
     * right padding on the view when the nine-patch is applied, or 10dp left padding on textView
     * when url is empty.
     */
    public static void setNinePathImage(Context context, final View llnickname, String url, TextView textView){
        if(TStringUtils.isNotEmpty(url)) {
            Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    if (msg.arg1 == 1) {
                        Bundle bundle = msg.getData();
                        Bitmap bitmap = bundle.getParcelable("bitmap");
                        if (bitmap == null) return;
                        byte[] bytes = bitmap.getNinePatchChunk();
                        boolean can = NinePatch.isNinePatchChunk(bytes);
                        if (can) {
                            // Takes resources from the application context rather than the passed
                            // one, while context is still used below for the dp conversion.
                            NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(TUIKit.getAppContext().getResources(), bitmap, bytes, new Rect(), null);
                            llnickname.setBackground(ninePatchDrawable);
                            // Padding is set after setBackground so that the background cannot
                            // overwrite these 20dp sides.
                            llnickname.setPadding(TDisplayUtil.dip2px(context, 20), 0, TDisplayUtil.dip2px(context, 20), 0);
                        }
                    }
                }
            };

            new Thread(new Runnable() {
                @Override
                public void run() {
                    URL urlImage = null;
                    try {
                        urlImage = new URL(url);                // url为图片网址
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        //加载一个网络图片
                        HttpURLConnection conn;
                        conn = (HttpURLConnection) urlImage.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        //下面使用是用handler
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bitmap", bitmap);
                        message.setData(bundle);
                        message.arg1 = 1;
                        mHandler.sendMessage(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else {
            // setPadding sets textView's left padding to 10dp and its top, right and bottom to 0.
            // llnickname's padding is not reset here.
            textView.setPadding(TDisplayUtil.dip2px(context,10),0,0,0);
            llnickname.setBackground(null);
        }
    }

    //根据屏幕密度判断大小屏
    public static String getDispaly(Context context){
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String isBigDispaly;
        // The values 120, 160, 240 and 320 are the ldpi, mdpi, hdpi and xhdpi densities. Only
        // these four exact values give "small"; any other value, such as 280, 420 or 480, gives
        // "big".
        if(density==120||density==160||density==240||density==320){
            isBigDispaly= "small";
        }else{
            isBigDispaly= "big";
        }
        return isBigDispaly;
    }


}
