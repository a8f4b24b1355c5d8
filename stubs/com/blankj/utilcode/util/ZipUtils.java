// Stands in for AndroidUtilCode: ZipUtils.
// zipFile(srcPath, zipPath) (a folder is zipped with its contents);
// unzipFile(zipPath, destDirPath), returning the files written.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * In AndroidUtilCode, unzipping skips an entry whose name contains "../" after logging it and goes
 * on with the rest. Here unzipFile throws IOException at the first entry whose canonical path
 * leaves destDirPath, and no later entry is written.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static boolean zipFile(String srcFilePath, String zipFilePath) throws IOException {
        File src = FileUtils.getFileByPath(srcFilePath);
        File zip = FileUtils.getFileByPath(zipFilePath);
        if (src == null || zip == null || !src.exists()) {
            return false;
        }
        File parent = zip.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addToZip(src, "", out);
        }
        return true;
    }

    private static void addToZip(File file, String prefix, ZipOutputStream out) throws IOException {
        String name = prefix + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                return;
            }
            for (File child : children) {
                addToZip(child, name + "/", out);
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        File zip = FileUtils.getFileByPath(zipFilePath);
        File destDir = FileUtils.getFileByPath(destDirPath);
        if (zip == null || destDir == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        String destCanonical = destDir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                if (!file.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                files.add(file);
            }
        }
        return files;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
