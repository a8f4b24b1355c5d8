package com.example.module_loglib;

import android.content.Context;
import android.os.Environment;
import android.os.HandlerThread;

import com.example.module_loglib.log.HandlerLogPrinter;
import com.example.module_loglib.log.PrefixedLogPrinter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.io.File;

/**
 * The app's log: every call goes to orhanobut's Logger, which prints to logcat (through
 * PrefixedLogPrinter) and, once {@link #init(Context)} has run, also appends to the day's log file
 * under {@link LogConfig#CURRENT_LOG_DIR_NAME} (through HandlerLogPrinter on its own thread).
 */
public final class AppLogger {
    private static boolean initialized;

    private AppLogger() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .logStrategy(new PrefixedLogPrinter())
                .tag(LogConfig.TAG)
                .build()));
        String logDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separatorChar + context.getPackageName() + LogConfig.CURRENT_LOG_DIR_NAME;
        HandlerThread thread = new HandlerThread("AppLogger");
        thread.start();
        HandlerLogPrinter.FileLogHandler handler =
                new HandlerLogPrinter.FileLogHandler(thread.getLooper(), logDir, LogConfig.MAX_FILE_BYTES);
        Logger.addLogAdapter(new DiskLogAdapter(CsvFormatStrategy.newBuilder()
                .logStrategy(new HandlerLogPrinter(handler))
                .tag(LogConfig.TAG)
                .build()));
    }

    public static void log(String msg) {
        Logger.log(Logger.DEBUG, null, msg, null);
    }

    public static void log(String tag, String msg) {
        Logger.log(Logger.DEBUG, tag, msg, null);
    }

    public static void debug(String msg) {
        Logger.log(Logger.DEBUG, null, msg, null);
    }

    public static void debug(String tag, String msg) {
        Logger.log(Logger.DEBUG, tag, msg, null);
    }

    public static void debug(String format, Object... args) {
        Logger.log(Logger.DEBUG, null, args == null || args.length == 0 ? format : String.format(format, args), null);
    }

    public static void info(String msg) {
        Logger.log(Logger.INFO, null, msg, null);
    }

    public static void error(String msg, Throwable throwable) {
        Logger.log(Logger.ERROR, null, msg, throwable);
    }
}
