package com.zentedex.service.utlis;

/**
 * Display formatting of scores: rounded to two decimals, whole numbers without ".0".
 */
public class NumberFormator {

    /**
     * Rounds half up to two decimals; 40.0 shows "40", 82.2222 shows "82.22".
     */
    public static String getRoundOff(double value) {
        double rounded = Math.round(value * 100.0) / 100.0;
        if (rounded == (long) rounded) {
            return String.format("%d", (long) rounded);
        }
        return String.format("%s", rounded);
    }

    /**
     * The same for a score held as text; text that is not a number ("INVALID", "", null) is returned as it is.
     */
    public static String getRoundUp(String value) {
        try {
            double d = Double.parseDouble(value);
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return value;
            }
            return getRoundOff(d);
        } catch (Exception e) {
            return value;
        }
    }
}
