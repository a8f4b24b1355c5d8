/*
 * Builds Tencent COS upload requests and runs blocking uploads of images and voice files, all into
 * the bucket named by the TXcosBucket string resource. Each object key is a fixed folder, then the
 * userNumber stored in PreferenceUtil, then a six-letter random lowercase string from RandomUtils,
 * then the local source path appended verbatim. The two create methods only build a
 * PutObjectRequest for a caller to send. uploadImage and uploadVoice send the file through
 * UploadService themselves and turn the result into a URL, or return an empty string when no
 * result comes back.
 */
package com.example.module_commonlib.Utils;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.UploadService;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

public class CosUploader {

    public static PutObjectRequest createLogUploadRequest(String srcPath){
        String bucket = GApplication.getAppContext().getString(R.string.TXcosBucket);
        // Example: userNumber 1001, random part qwerty and srcPath /sdcard/a.log give
        // app/android/upload/log/1001/qwerty/sdcard/a.log, because the path's leading slash joins
        // straight onto the random part.
        String cosPath = "app/android/upload/log/" + PreferenceUtil.getString("userNumber") + "/" + RandomUtils.randomLowerString(6) + srcPath;
        PutObjectRequest putObjectRequest =
                new PutObjectRequest(bucket, cosPath, srcPath);

        return putObjectRequest;
    }

    public static PutObjectRequest createOtherUploadRequest(String srcPath){
        String bucket = GApplication.getAppContext().getString(R.string.TXcosBucket);
        String cosPath = "app/android/upload/others" + PreferenceUtil.getString("userNumber") + "/" + RandomUtils.randomLowerString(6) + srcPath;
        PutObjectRequest putObjectRequest =
                new PutObjectRequest(bucket, cosPath, srcPath);

        return putObjectRequest;
    }

    public static String uploadImage(String path) {
        UploadService.ResumeData resumeData = new UploadService.ResumeData();
        resumeData.bucket = GApplication.getAppContext().getString(R.string.TXcosBucket);
        resumeData.cosPath = "app/android/upload/img/" + PreferenceUtil.getString("userNumber") + "/" + RandomUtils.randomLowerString(6) + path;
        resumeData.srcPath = path;
        // The file is sent in slices of 1 × 1024 × 1024 = 1,048,576 bytes.
        resumeData.sliceSize = 1 * 1024 * 1024;
        resumeData.uploadId = null;

        UploadService uploadService = new UploadService(GApplication.createCosService(), resumeData);
        CosXmlProgressListener listener = new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        };
        uploadService.setProgressListener(listener);
        CosXmlResult cosXmlResult = null;
        try {
            // upload() blocks the calling thread until the transfer ends. A client or service
            // exception is printed and leaves cosXmlResult null, which leads to the empty-string
            // return below.
            cosXmlResult = uploadService.upload();
            cosXmlResult.printResult();
        } catch (CosXmlClientException e) {
            e.printStackTrace();
        } catch (CosXmlServiceException e) {
            e.printStackTrace();
        }

        if (cosXmlResult != null) {
            // The URL is the cos_url resource followed by accessUrl with every occurrence of the
            // fixed host prefix removed. When that prefix is absent, the full accessUrl is
            // appended after cos_url.
            String url = GApplication.getAppContext().getString(R.string.cos_url) + cosXmlResult.accessUrl.replace("http://bucket.cos.example/","");
            return url;

        }
        return "";

    }

    /**
     * Follows the same flow as uploadImage and differs only in the voice folder of the object key.
     */
    public static String uploadVoice(String path) {
        UploadService.ResumeData resumeData = new UploadService.ResumeData();
        resumeData.bucket = GApplication.getAppContext().getString(R.string.TXcosBucket);
        resumeData.cosPath = "app/android/upload/voice/" + PreferenceUtil.getString("userNumber") + "/" + RandomUtils.randomLowerString(6) + path;
        resumeData.srcPath = path;
        resumeData.sliceSize = 1 * 1024 * 1024;
        resumeData.uploadId = null;

        UploadService uploadService = new UploadService(GApplication.createCosService(), resumeData);
        CosXmlProgressListener listener = new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        };
        uploadService.setProgressListener(listener);
        CosXmlResult cosXmlResult = null;
        try {
            cosXmlResult = uploadService.upload();
            cosXmlResult.printResult();
        } catch (CosXmlClientException | CosXmlServiceException e) {
            e.printStackTrace();
        }

        if (cosXmlResult != null) {
            String url = GApplication.getAppContext().getString(R.string.cos_url) + cosXmlResult.accessUrl.replace("http://bucket.cos.example/","");
            return url;
        }
        return "";
    }
}
