/*
 * Gathers log files into an upload folder under external storage, zips that folder and uploads the
 * zip to COS, then posts the resulting URL on EventBus. In uploadLogFiles, backupLogs clears the
 * upload folder, copies the last listed current logs and then the last listed old logs, zipLogs
 * compresses the folder, and only a successful zip starts the asynchronous upload. Every path is
 * the package-named folder plus a LogConfig name.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.FileUtils;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.bean.LogFileEventBean;
import com.example.module_loglib.LogConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogUploader {

    public static void uploadLogFiles(Context context) {
        // Any exception from copying or zipping is printed and swallowed, so callers get no
        // failure signal.
        try {
            boolean isZipSuccessful =zipLogs(context);
            if(isZipSuccessful){
                putLogFileToCos(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void putLogFileToCos(Context context) {
        String zipFilePath = getLogZipFile(context).getAbsolutePath();
        GApplication.createCosService().putObjectAsync(CosUploader.createLogUploadRequest(zipFilePath), new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // Swaps the LogConfig prefix in the access URL for the cos_url string resource
                // before the URL is logged and posted.
                String url = cosXmlResult.accessUrl.replace(LogConfig.COS_URL_PREFIX, context.getString(R.string.cos_url));
                Logger.t("COS_SUCCESS").d((Object) url);
                EventBus.getDefault().post(new LogFileEventBean(url));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                Logger.t("COS_FAIL").d((Object) "onFail");
            }
        });
    }

    private static File getLogZipFile(Context context) {
        // This path must match destFilePath in zipLogs, because this is the file that gets
        // uploaded.
        String zipDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + context.getPackageName();

        return FileUtils.getFileByPath(zipDir + LogConfig.ZIP_FILE_NAME);
    }

    private static boolean zipLogs(Context context) throws Exception{
        backupLogs(context);

        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + context.getPackageName();
        String srcFilePath = rootPath + LogConfig.UPLOAD_DIR_NAME;//upload目录
        String destFilePath = rootPath + LogConfig.ZIP_FILE_NAME;

        return ZipUtils.zipFile(srcFilePath, destFilePath);
    }

    private static void backupLogs(Context context){
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + context.getPackageName();
        String currentLogDirPath = rootPath + LogConfig.CURRENT_LOG_DIR_NAME;
        String uploadDirPath = rootPath + LogConfig.UPLOAD_DIR_NAME;

        // Emptying the upload folder first keeps files from an earlier run out of the new zip.
        FileUtils.deleteAllInDir(uploadDirPath);

        List<File> listCurrentLogFiles = FileUtils.listFilesInDir(currentLogDirPath);
        if (ListUtils.isEmpty(listCurrentLogFiles)) return;
        // Walks backward and skips entries once MAX_CURRENT_LOG_FILES have been taken, so with 10
        // files and a limit of 3, only indices 9, 8 and 7 are copied.
        for (int i = listCurrentLogFiles.size() - 1; i >= 0; i--) {
            if (listCurrentLogFiles.size() - i > LogConfig.MAX_CURRENT_LOG_FILES) continue;
            File sourceFile = listCurrentLogFiles.get(i);
            // No separator is inserted here; the folder name from LogConfig supplies any that is
            // needed.
            FileUtils.copyFile(sourceFile.getPath(), uploadDirPath + sourceFile.getName());
        }
        // Old logs are added only when the current folder had files, because the empty check above
        // returns early.
        moveOldLogs(context, uploadDirPath);
    }


    private static void moveOldLogs(Context context, String destDirPath){
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + context.getPackageName();
        String oldLogPath = rootPath + LogConfig.OLD_LOG_DIR_NAME;
        List<File> listOldLogFiles = FileUtils.listFilesInDir(oldLogPath);
        if (ListUtils.isEmpty(listOldLogFiles)) return;
        for (int j = listOldLogFiles.size() - 1; j >= 0; j--) {
            // Uses the same trailing-window selection as the current logs, limited by
            // MAX_OLD_LOG_FILES.
            if (listOldLogFiles.size() - j > LogConfig.MAX_OLD_LOG_FILES) continue;

            File oldSourceFile = listOldLogFiles.get(j);
            FileUtils.copyFile(oldSourceFile.getPath(), destDirPath + oldSourceFile.getName());
        }
    }

    public static void clearLogDirs(Context context) {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + context.getPackageName();
        String currentLogPath = rootPath + LogConfig.CURRENT_LOG_DIR_NAME;
        String oldLogPath = rootPath + LogConfig.OLD_LOG_DIR_NAME;

        FileUtils.deleteAllInDir(currentLogPath);
        FileUtils.deleteAllInDir(oldLogPath);

    }

}
