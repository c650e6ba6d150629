package com.calmevik.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算（分与元的换算），用 BigDecimal 避免浮点误差。
 */
public class BigDecimalUtil {

    /**
     * dividend / divisor, rounded half-up to two decimals, as text: divisionMethod(1234, 100) is
     * "12.34".
     */
    public static String divisionMethod(double dividend, double divisor) {
        return BigDecimal.valueOf(dividend)
                .divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP)
                .toPlainString();
    }

    public static double subtractDouble(double minuend, double subtrahend) {
        return BigDecimal.valueOf(minuend).subtract(BigDecimal.valueOf(subtrahend)).doubleValue();
    }
}
