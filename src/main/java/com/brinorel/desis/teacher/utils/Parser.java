package com.brinorel.desis.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the list rows.
 */
public final class Parser {

    private Parser() {
    }

    /**
     * date in the given SimpleDateFormat pattern ("dd", "MMM", "yyyy", "hh:mm a", ...), in the
     * device's locale.
     */
    public static String getFormatedDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
