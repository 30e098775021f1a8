/*
 * Holds one shared formatter for year-month-day hour:minute:second timestamps, using the Korean
 * locale.
 */
package com.igaworks.conversion;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimestampFormat {

    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
}
