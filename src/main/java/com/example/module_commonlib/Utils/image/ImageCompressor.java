/*
 * Downsamples an image file by a given sample size and re-encodes it as a JPEG at quality 100. The
 * result goes into one fixed file, resultImg.jpg, in an image folder under external storage named
 * after the app package. The single static method creates that folder if needed and returns the
 * output path, or null when the source cannot be decoded.
 */
package com.example.module_commonlib.Utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Des:图片压缩
 */
public class ImageCompressor {


    /**
     * be is passed straight to inSampleSize: with be=4 a 4000x3000 source decodes to about
     * 1000x750, and be=1 keeps full size. Each call overwrites the same output file, so a caller
     * must use the returned file before the next call.
     */
    public static String compress(int be, String path) {

        String filePath = Environment.getExternalStorageDirectory() + "/" + CommonUtils.getAppPackageName(GApplication.getAppContext()) + "/image/";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);

        opt.inJustDecodeBounds = false;//这里一定要将其设置回false，因为之前我们将其设置成了true
        opt.inSampleSize = be;

        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        // null means the file is missing or is not a decodable image; no output file is written in
        // that case.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(file, "resultImg.jpg"));
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Write errors above are only printed, so this path is returned even if the file was not
        // written or still holds an earlier result.
        return new File(file, "resultImg.jpg").getAbsolutePath();
    }
}
