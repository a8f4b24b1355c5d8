// Stand-in for Tencent COS XML SDK's CosXmlService: there is no cloud storage here, so an "upload"
// copies the file into the app's files dir (files/cos/<bucket>/<cosPath>) and answers with its
// file:// address.
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CosXmlService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Stores the file, then answers on the main thread through the listener. */
    public void putObjectAsync(final PutObjectRequest request, final CosXmlResultListener listener) {
        CosXmlResult result = null;
        CosXmlClientException error = null;
        // The copy runs on the calling thread and blocks it before the listener is posted, unlike
        // the SDK's asynchronous upload.
        try {
            result = store(request.getBucket(), request.getCosPath(), request.getSrcPath(), null);
        } catch (CosXmlClientException e) {
            error = e;
        }
        final CosXmlResult finalResult = result;
        final CosXmlClientException finalError = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finalError == null) {
                    listener.onSuccess(request, finalResult);
                } else {
                    listener.onFail(request, finalError, null);
                }
            }
        });
    }

    /** Copies srcPath to files/cos/bucket/cosPath and returns its file:// address. */
    public CosXmlResult store(String bucket, String cosPath, String srcPath, CosXmlProgressListener progress)
            throws CosXmlClientException {
        File src = new File(srcPath == null ? "" : srcPath);
        if (!src.isFile()) {
            throw new CosXmlClientException("source file not found: " + srcPath, null);
        }
        String key = cosPath == null ? src.getName() : cosPath;
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        File target = new File(new File(new File(context.getFilesDir(), "cos"), String.valueOf(bucket)), key);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new CosXmlClientException("cannot create " + dir, null);
        }
        long total = src.length();
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, total);
                }
            }
        } catch (IOException e) {
            throw new CosXmlClientException("copy failed: " + srcPath, e);
        }
        return new CosXmlResult(target.toURI().toString());
    }
}
