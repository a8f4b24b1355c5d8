/*
 * Reads city.json from the app's internal files directory into a UTF-8 string, returning null when
 * the file is missing or cannot be read.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * 读取本地存下的城市信息 json(应用文件目录下的 city.json)
 */
public class messageHandler {

    private static final String CITY_FILE = "city.json";

    private messageHandler() {
    }

    /**
     * city.json 的内容; 没有该文件或读取失败时返回 null
     */
    public static String readCityJson(Context context) {
        File file = new File(context.getFilesDir(), CITY_FILE);
        // isFile also rejects a directory with that name.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The whole file is buffered in 4 KB reads and decoded only at the end, so a
            // multi-byte character split across two reads still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
