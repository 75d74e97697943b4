/*
 * Checks NumberFormator's two rounders: getRoundOff on a double and getRoundUp on score text.
 */
package com.zentedex.service.utlis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatorTest {

    @Test
    public void roundsToTwoDecimalsAndDropsWholeFraction() {
        // Results have two decimals with trailing zeros dropped: 200/3 = 66.666… gives 66.67, 40.0
        // gives 40, and 0.001 gives 0.
        assertEquals("82.22", NumberFormator.getRoundOff(82.2222));
        assertEquals("66.67", NumberFormator.getRoundOff(200.0 / 3));
        assertEquals("2.5", NumberFormator.getRoundOff(2.5));
        assertEquals("40", NumberFormator.getRoundOff(40.0));
        assertEquals("0", NumberFormator.getRoundOff(0.001));
    }

    @Test
    public void scoreTextIsRoundedAndOtherTextShownAsItIs() {
        assertEquals("15", NumberFormator.getRoundUp("15.0"));
        assertEquals("7.13", NumberFormator.getRoundUp("7.125"));
        // INVALID, Infinity and empty text come back unchanged, and null gives null.
        assertEquals("INVALID", NumberFormator.getRoundUp("INVALID"));
        assertEquals("Infinity", NumberFormator.getRoundUp("Infinity"));
        assertEquals("", NumberFormator.getRoundUp(""));
        assertNull(NumberFormator.getRoundUp(null));
    }
}
