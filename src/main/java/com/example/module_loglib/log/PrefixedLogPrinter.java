/*
 * Sends each log line to Logcat with a single random digit put in front of the tag, and never uses
 * the same digit twice in a row.
 */
package com.example.module_loglib.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.orhanobut.logger.LogStrategy;

public class PrefixedLogPrinter implements LogStrategy {
    private int lastDigit;

    @Override
    public synchronized void log(int priority, @Nullable String tag, @NonNull String msg) {
        Log.println(priority, this.nextPrefix() + tag, msg);
    }

    private String nextPrefix() {
        // A draw equal to the previous digit is bumped by one mod 10, so 9 after 9 becomes 0;
        // synchronized log keeps lastDigit consistent across threads.
        int next = (int) (Math.random() * 10);
        if (next == lastDigit) {
            next = (1 + next) % 10;
        }
        lastDigit = next;
        return String.valueOf(lastDigit);
    }
}
