/*
 * Formats a date to the second on a 24-hour clock. A new SimpleDateFormat is made per call, so no
 * formatter is shared between threads.
 */
package com.pelletro.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
