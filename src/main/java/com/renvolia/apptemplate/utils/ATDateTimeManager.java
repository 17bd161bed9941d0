/*
 * Wraps the framework DateTimeManager for parsing feed dates and durations. Formatting uses a
 * SimpleDateFormat built for the requested output locale. convertDateString chains the two steps:
 * it parses, and a null parse result becomes a ParseException, so callers get a checked failure
 * instead of a null date.
 */
package com.renvolia.apptemplate.utils;

import com.renvolia.framework.utils.dtm.DateTimeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Feed dates (RFC 822, ISO 8601, "yyyy-MM-dd HH:mm:ss") read in a locale, and their formatting. */
public class ATDateTimeManager {

    private final Locale locale;
    /**
     * Built once per instance with the constructor's locale; every parse goes through it.
     */
    private final DateTimeManager parser;

    public ATDateTimeManager(Locale locale) {
        this.locale = locale;
        parser = new DateTimeManager(locale);
    }

    /** null when the text is empty or in no known format. */
    public Date parseDateTime(String dateTime) {
        return parser.parseDateTime(dateTime);
    }

    /** Seconds in "ss", "mm:ss" or "hh:mm:ss"; 0 when it can't be read. */
    public long parseDuration(String duration) {
        // A null duration is answered here as 0, without calling the parser.
        return duration == null ? 0 : parser.parseDuration(duration);
    }

    public String formatDateTime(Date date, String format, Locale outLocale) {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // calls or threads. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format, outLocale).format(date);
    }

    /** The time of day as "HH:mm"; "" for no date. */
    public String getTime(Date date, Locale outLocale) {
        return date == null ? "" : formatDateTime(date, "HH:mm", outLocale);
    }

    public String convertDateString(String dateTime, String format, Locale outLocale) throws ParseException {
        Date date = parseDateTime(dateTime);
        // Offset 0 because the failing position is not known here; the message carries the whole
        // input.
        if (date == null) throw new ParseException("Unparseable date: " + dateTime, 0);
        return formatDateTime(date, format, outLocale);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /** to - from in the given unit; 0 when either is missing. */
    public static long getDifference(Date from, Date to, TimeUnit unit) {
        if (from == null || to == null) return 0;
        // TimeUnit.convert truncates toward zero. For example, 10:00:00 to 10:01:30 is 90000 ms,
        // which is 1 in MINUTES. A "to" earlier than "from" gives a negative result.
        return unit.convert(to.getTime() - from.getTime(), TimeUnit.MILLISECONDS);
    }
}
