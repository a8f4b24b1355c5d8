/*
 * Buffers log lines from the logger library through an Android Handler and appends each one to a
 * dated text file on that Handler's looper thread. HandlerLogPrinter only posts messages, with the
 * priority in what and the text in obj. FileLogHandler then receives each message and picks the
 * current file for today. It rolls over to a higher numbered file once the newest one reaches
 * maxBytes. File I/O therefore runs on whatever thread owns the looper given to FileLogHandler,
 * not on the caller's thread.
 */
package com.example.module_loglib.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HandlerLogPrinter implements LogStrategy {
    @NonNull
    private final Handler handler;

    public HandlerLogPrinter(@NonNull Handler handler) {
        this.handler = Preconditions.checkNotNull(handler);
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        Preconditions.checkNotNull(msg);
        // obtainMessage(what, obj) reuses a pooled Message, so the priority travels as what and
        // the text as obj; FileLogHandler reads only obj.
        Message message = this.handler.obtainMessage(priority, msg);
        this.handler.sendMessage(message);
    }

    /**
     * Handler that does the file writing; each message is handled on the looper passed in, one at
     * a time, so file selection and appends never interleave within this handler.
     */
    public static class FileLogHandler extends Handler {
        private final int maxBytes;
        @NonNull
        private final String logDir;

        public FileLogHandler(@NonNull Looper looper, @NonNull String logDir, int maxBytes) {
            super(Preconditions.checkNotNull(looper));
            this.logDir = Preconditions.checkNotNull(logDir);
            this.maxBytes = maxBytes;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Relies on the sender putting a String in obj, as HandlerLogPrinter.log does; any
            // other object throws ClassCastException here.
            String data = (String) msg.obj;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The date comes from the clock when the message is handled, not when it was logged,
            // so entries posted just before midnight can land in the next day's file.
            String fileTitle = format.format(new Date());
            File file = resolveLogFile(logDir, "BgLogs_" + fileTitle);
            FileWriter fileWriter = null;
            try {
                // The second argument opens the file in append mode, so earlier entries in the
                // chosen file are kept.
                fileWriter = new FileWriter(file, true);
                appendLine(fileWriter, data);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }

        private void appendLine(@NonNull FileWriter writer, @NonNull String line) throws IOException {
            Preconditions.checkNotNull(writer);
            Preconditions.checkNotNull(line);
            writer.append(line);
        }

        // Picks the newest numbered file of the day, or the next index once it has reached maxBytes
        private File resolveLogFile(@NonNull String dir, @NonNull String fileName) {
            Preconditions.checkNotNull(dir);
            Preconditions.checkNotNull(fileName);
            File logPath = new File(dir);
            if (!logPath.exists()) {
                logPath.mkdirs();
            }
            // Probes name_0.txt, name_1.txt and so on until one is missing; with _0 and _1 present
            // the loop ends with lastIndexFile at _1 and indexFile at _2.
            int index = 0;
            File indexFile = new File(logPath, String.format("%s_%s.txt", fileName, index));
            File lastIndexFile = null;
            while (indexFile.exists()) {
                lastIndexFile = indexFile;
                indexFile = new File(logPath, String.format("%s_%s.txt", fileName, ++index));
            }

            if (null != lastIndexFile) {
                // Continuing the example with maxBytes 1000: if _1 holds 1000 bytes or more, _2 is
                // returned and created by the next write; otherwise writing continues in _1. A
                // maxBytes of 0 or less starts a new file for every message.
                return lastIndexFile.length() >= this.maxBytes ? indexFile : lastIndexFile;
            }
            return indexFile;
        }
    }
}
