/*
 * Starts file downloads over a shared Retrofit instance and returns an Observable that emits
 * progress pairs and then the saved file path. downloadTo creates a DownloadService call for the
 * URL and composes it with a DownloadTransformer. That transformer receives a target directory and
 * file name, falling back to FileUtils defaults when either is not given.
 */
package com.example.module_commonlib.di.network;

import android.text.TextUtils;

import com.example.module_commonlib.Utils.FileUtils;
import com.example.module_commonlib.di.network.retrofit.DefaultRetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * 封装下载方法
 */
public class DownloadManager {

    private static Retrofit retrofit;

    /**
     * Built on first use and kept in a static field, so all downloads share one client and its
     * base URL.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new DefaultRetrofitFactory().createRetrofit();
        }
        return retrofit;
    }

    public static <T> T create2(Class<T> service) {
        return getRetrofit().create(service);
    }

    public static Observable<Object> download(String url) {
        return downloadTo(url, null, null);
    }

    public static Observable<Object> downloadTo(String url, String directory, String fileName) {
        return create2(DownloadService.class).download(url).compose(createTransformer(url, directory, fileName));
        //创建download service 调用download方法获得数据流，并通过compose对数据流操作
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so download(url) gets
     * FileUtils.getDownloadDir() and a file name taken from the URL.
     */
    public static ObservableTransformer<ResponseBody, Object> createTransformer(String url, String directory, String fileName) {
        String downloadDirectory = TextUtils.isEmpty(directory) ? FileUtils.getDownloadDir() : directory;
        String downloadFileName = TextUtils.isEmpty(fileName) ? FileUtils.getFileName(url) : fileName;
        return new DownloadTransformer(downloadDirectory, downloadFileName);
    }
}
