// Stands in for AndroidUtilCode: FileUtils.
// getFileByPath, isFileExists, copyFile (creates the destination's folders), deleteAllInDir (empties
// the folder, keeps it), listFilesInDir (sorted by name). Obfuscated name still used: w(file) = the
// file's name (its caller tests it with endsWith(".svga")); its real name is not known.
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

public final class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    public static boolean copyFile(String srcFilePath, String destFilePath) {
        File src = getFileByPath(srcFilePath);
        File dest = getFileByPath(destFilePath);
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

    public static boolean deleteAllInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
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

    public static List<File> listFilesInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        List<File> list = new ArrayList<>();
        if (dir == null || !dir.isDirectory()) {
            return list;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            list.addAll(Arrays.asList(files));
            // Sorting the files by pathname is something the library's one-argument listFilesInDir
            // does not do; it leaves them in whatever order File.listFiles returns.
            Collections.sort(list);
        }
        return list;
    }

    public static String w(File file) {
        return file == null ? "" : file.getName();
    }
}
