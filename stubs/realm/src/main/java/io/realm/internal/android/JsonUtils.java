// Stand-in for Realm's io.realm.internal.android.JsonUtils (Realm's native core does not load on a
// desktop JVM): reading dates and binary data from JSON strings.
package io.realm.internal.android;

import android.util.Base64;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {

    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((\\d*)(?:[+-]\\d*)?\\)/");
    private static final DateTimeFormatter ISO_8601 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX][X]");

    /** Milliseconds since the epoch, "/Date(ms)/", or an ISO 8601 date and time with an offset. */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(date);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (date.chars().allMatch(Character::isDigit)) {
            return new Date(Long.parseLong(date));
        }
        try {
            return Date.from(OffsetDateTime.parse(date, ISO_8601).toInstant());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Could not parse date: " + date, e);
        }
    }

    public static byte[] stringToBytes(String str) {
        if (str == null || str.length() == 0) {
            return new byte[0];
        }
        return Base64.decode(str, Base64.DEFAULT);
    }
}
