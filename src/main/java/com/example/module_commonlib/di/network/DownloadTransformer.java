/*
 * Turns each ResponseBody from the download call into a DownloadOnSubscribe Observable bound to
 * the stored directory and file name. Its progress pairs and final path are flattened into the
 * output stream.
 */
package com.example.module_commonlib.di.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

//原始的数据流转化，使用flatMap
public class DownloadTransformer implements ObservableTransformer<ResponseBody, Object> {
    private String directory;
    private String fileName;

    public DownloadTransformer(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public ObservableSource<Object> apply(Observable<ResponseBody> upstream) {
        return upstream.flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return createDownload((ResponseBody)o);
            }

            // An IOException from the DownloadOnSubscribe constructor propagates out of the
            // flatMap function, and RxJava delivers it downstream as onError.
            public ObservableSource<Object> createDownload(ResponseBody responseBody) throws Exception{
                return Observable.create(new DownloadOnSubscribe(responseBody, directory, fileName));
            }
        });
    }
}
