/*
 * Formats durations as minutes and seconds: formatRecordTime from two millisecond timestamps,
 * space-padded; formatTime prints milliseconds as mm:ss in UTC, so 65000 gives 01:05.
 */
package com.tencent.qcloud.uikit.custom.customview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimerStringUtil {

    public static String formatRecordTime(long start, long end){
        int recordTime = (int)((end - start)/1000);
        int minute = recordTime/60;
        int second = recordTime%60;
        return String.format("%2d:%2d",minute,second);
    }


    public static String formatTime(int timeM){
        Date date = new Date(timeM);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

}
