/*
 * Pins the rounding, parsing and click-guard rules as input/output pairs. The guard keeps state
 * between calls, so its assertions depend on their order.
 */
package com.example.module_commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.NumberUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Money and number formatting and the fast-click guard, which the order, wallet and gift screens
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberRulesTest {

    @Test
    public void moneyIsRoundedHalfUpToTwoDecimals() {
        assertEquals("12.30", NumberUtils.formatTwoDecimals(12.3));
        assertEquals("0.01", NumberUtils.formatTwoDecimals(0.005));
        // As a double, 2.675 is stored slightly below 2.675, so rounding the binary value half up
        // would give 2.67. Expecting "2.68" requires rounding the decimal value instead.
        assertEquals("2.68", NumberUtils.formatTwoDecimals(2.675));
        assertEquals("12.30", DecimalUtils.formatWithScale(12.3, 2));
        // A delta of 0 demands exactly 0.3, where plain double addition gives 0.30000000000000004.
        assertEquals(0.3, DecimalUtils.add2(0.1, 0.2), 0);
        assertEquals(0.1, DecimalUtils.subtract2(0.3, 0.2), 0);
        assertEquals(3.33, DecimalUtils.divide2(10, 3, 2), 0);
        assertEquals("1.5", DecimalUtils.formatDefault(1.50));
        assertEquals("", DecimalUtils.formatDefault(null));
    }

    @Test
    public void amountsTypedByTheUserParseOrFallBackToZero() {
        // Surrounding spaces are trimmed, and both text that is not a number and empty text become
        // 0.
        assertEquals(12.5, NumberUtils.parseDouble(" 12.5 "), 0);
        assertEquals(0, NumberUtils.parseDouble("abc"), 0);
        assertEquals(0, NumberUtils.parseDouble(""), 0);
    }

    @Test
    public void aSecondClickOnTheSameViewWithinTheIntervalIsIgnored() {
        // The first click on key 1 passes and records its time; a second one within 60 seconds is
        // refused.
        assertFalse(FastClickGuard.isFastClick(1, 60_000));
        assertTrue(FastClickGuard.isFastClick(1, 60_000));
        // another view is not held back by the first one's click
        assertFalse(FastClickGuard.isFastClick(2, 60_000));
        // with no interval nothing is held back
        assertFalse(FastClickGuard.isFastClick(2, 0));
    }
}
