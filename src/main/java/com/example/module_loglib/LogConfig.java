package com.example.module_loglib;

/**
 * Where the app log is written and how much of it is kept. The directory and file names are
 * appended to the app's root folder (external storage / package name).
 */
public final class LogConfig {
    /** Log files being written now. */
    public static final String CURRENT_LOG_DIR_NAME = "/log/current/";
    /** Log files of earlier runs. */
    public static final String OLD_LOG_DIR_NAME = "/log/old/";
    /** Files gathered here before they are zipped and uploaded. */
    public static final String UPLOAD_DIR_NAME = "/log/upload/";
    /** The zip that is uploaded. */
    public static final String ZIP_FILE_NAME = "/log/log.zip";
    /** How many of the newest current / old files go into an upload. */
    public static final int MAX_CURRENT_LOG_FILES = 5;
    public static final int MAX_OLD_LOG_FILES = 5;
    /** A log file is continued in the next numbered file once it has reached this size. */
    public static final int MAX_FILE_BYTES = 500 * 1024;
    /** Start of the address the cloud storage answers for an uploaded file. */
    public static final String COS_URL_PREFIX = "https://";
    public static final String TAG = "AppLog";

    private LogConfig() {
    }
}
