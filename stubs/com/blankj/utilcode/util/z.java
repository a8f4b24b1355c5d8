// Stands in for AndroidUtilCode: FileUtils under its obfuscated name "z".
// a(path) = getFileByPath, b(path) = isFileExists, c(src, dest) = copyFile (creates the destination's
// folders), h(dir) = deleteAllInDir (empties the folder, keeps it), m(dir) = listFilesInDir (sorted by
// name), w(file) = the file's name (its caller tests it with endsWith(".svga")).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class z {

    private z() {
    }

    public static File a(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    public static boolean b(String filePath) {
        File file = a(filePath);
        return file != null && file.exists();
    }

    public static boolean c(String srcFilePath, String destFilePath) {
        File src = a(srcFilePath);
        File dest = a(destFilePath);
        if (src == null || dest == null || !src.isFile() || src.equals(dest)) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean h(String dirPath) {
        File dir = a(dirPath);
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!deleteRecursively(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    public static List<File> m(String dirPath) {
        File dir = a(dirPath);
        List<File> list = new ArrayList<>();
        if (dir == null || !dir.isDirectory()) {
            return list;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            list.addAll(Arrays.asList(files));
            Collections.sort(list);
        }
        return list;
    }

    public static String w(File file) {
        return file == null ? "" : file.getName();
    }
}
