/*
 * Fills a single int into a format string, using the default locale.
 */
package com.teldera.FengRuiNong.view.refresh;

public class Utils {
    public static String format(String format, int value) {
        return String.format(format, value);
    }
}
