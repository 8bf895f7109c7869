/*
 * Formats amounts with grouping commas. formatInteger(1000000) gives "1,000,000", while
 * formatDecimal divides by 10000 first, so 750000 gives "75.00".
 */
package com.dalmelia.ajid.smaos.util;

import java.text.DecimalFormat;

public class MoneyFormatter {

    public static String formatInteger(Number amount) {
        return new DecimalFormat("#,##0").format(amount);
    }

    public static String formatDecimal(double amount) {
        return new DecimalFormat("#,##0.00").format(amount / 10000);
    }

    public static String formatMoney(int amount) {
        return formatInteger(amount);
    }
}
