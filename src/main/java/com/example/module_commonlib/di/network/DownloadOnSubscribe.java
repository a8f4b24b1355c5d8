/*
 * Writes a streamed response body to disk while reporting progress, acting as the source of a
 * download Observable. The constructor creates the directory and a fileName plus ".tmp" file, then
 * opens the body's source wrapped so that every read calls updateProgress. subscribe copies the
 * whole body into the temp file, emitting (bytesRead, contentLength) pairs as it goes. It then
 * replaces any existing target with the temp file and emits the final path as a String before
 * completing.
 */
package com.example.module_commonlib.di.network;

import android.util.Pair;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadOnSubscribe  implements ObservableOnSubscribe<Object> {
    /**
     * Running total of bytes read; contentLength is the body's declared size, which OkHttp reports
     * as -1 when it is unknown.
     */
    private long bytesRead = 0;
    private long contentLength = 0;
    private Source source;
    private Source progressSource;
    private BufferedSink sink;
    private ObservableEmitter<Object> emitter;
    private String directory;
    private String fileName;

    private String tempFileName;
    //创建构造方法
    public DownloadOnSubscribe(ResponseBody body, String directory, String fileName) throws IOException {
        this.directory = directory;
        this.fileName = fileName;
        this.tempFileName = fileName + ".tmp";
        prepareFile();
        initStreams(body);
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Object> e) {
        this.emitter = e;
        try {
            //写入时通过包装的Source回调进度方法
            this.sink.writeAll(Okio.buffer(progressSource));
            this.sink.close();
            File tempFile = new File(this.directory + File.separator + this.tempFileName);
            File destFile = new File(this.directory + File.separator + this.fileName);
            if (destFile.exists()) {
                destFile.delete();
            }
            tempFile.renameTo(new File(this.directory + File.separator + this.fileName));
            e.onNext(this.directory + File.separator + this.fileName);
            e.onComplete();
        } catch (Exception ex) {
            e.onError(ex);
        } finally {
            closeQuietly(this.sink);
            closeQuietly(this.progressSource);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private void initStreams(ResponseBody body) throws IOException {
        this.contentLength = body.contentLength();
        this.source = body.source();
        this.progressSource = wrapSource(source);
        this.sink = Okio.buffer(Okio.sink(new File(this.directory + File.separator + this.tempFileName)));
    }
    /**
     * A read of -1 marks end of stream and adds nothing. For example, with contentLength 1000,
     * reads of 600, 400 and -1 emit (600,1000), (1000,1000), (1000,1000). Reads made before
     * subscribe are only counted. With an unknown length of -1 no clamp applies, and the pairs
     * carry -1 as the total.
     */
    public void updateProgress(long numRead) {
        this.bytesRead += numRead == -1 ? 0 : numRead;
        if (this.emitter == null) {
            return;
        }
        if (this.contentLength >= 0 && this.bytesRead >= this.contentLength) {
            this.bytesRead = this.contentLength;
        }
        this.emitter.onNext(Pair.create(this.bytesRead, this.contentLength));
    }
    private ForwardingSource wrapSource(Source source) {
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long numRead = super.read(sink, byteCount);
                updateProgress(numRead);
                return numRead;
            }
        };
    }

    private void prepareFile() throws IOException {
        File dir = new File(this.directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(this.directory + File.separator + this.tempFileName);
        if (!file.exists()) {
            file.createNewFile();
        }
    }
}
