package dalvevio.ultimateavaritiaadditions.content.cell.util;

import appeng.api.stacks.AEKey;
import appeng.api.stacks.AmountFormat;

import java.math.BigInteger;

/**
 * Amount formatting helpers for the cell screen.
 *
 * <ul>
 *   <li>{@link AmountFormat#FULL} &rarr; {@link #group(String)} with {@code ,}
 *       separators once the amount is too large for {@code long}.</li>
 *   <li>Otherwise &rarr; delegate to
 *       {@link AEKey#formatAmount(long, AmountFormat)}.</li>
 * </ul>
 *
 * <p>Magnitudes above {@link #LONG_BITS} bits degrade to the infinity glyph in
 * non-FULL modes, or to the fully-grouped exact number in FULL mode.
 */
public final class Amounts {

    /** Bit length above which an amount is no longer passed on as a {@code long}. */
    private static final int LONG_BITS = 62;

    private Amounts() {}

    /**
     * Format a resource amount for the given mode.
     *
     * <p>Amounts that fit are formatted by
     * {@link AEKey#formatAmount(long, AmountFormat)}. Larger amounts become the
     * infinity glyph, except in {@link AmountFormat#FULL}, which returns the exact
     * grouped integer. Null or non-positive amounts give {@code "0"}.
     */
    public static String format(AEKey what, BigInteger count, AmountFormat mode) {
        if (count == null || count.signum() <= 0) return "0";
        // bitLength() > 62 means count >= 2^62, so every value that reaches longValue() below
        // converts exactly. Values from 2^62 up to Long.MAX_VALUE still take this branch.
        if (count.bitLength() > LONG_BITS) {
            // Too large: FULL prints the exact grouped integer, other modes the infinity glyph.
            return mode == AmountFormat.FULL ? group(count.toString()) : "∞";
        }
        return what.formatAmount(count.longValue(), mode);
    }

    /**
     * Insert {@code ,} thousands separators into a plain integer digit string.
     *
     * <p>Strings of up to four digits are returned unchanged; null or empty
     * input gives {@code "0"}.
     */
    public static String group(String digits) {
        if (digits == null || digits.isEmpty()) return "0";
        if (digits.length() <= 4) return digits;
        // One extra char per three digits is enough: 10 digits need 13 chars, as in
        // "1,234,567,890".
        StringBuilder sb = new StringBuilder(digits.length() + digits.length() / 3);
        // Leading partial group, e.g. "12345" gives 2, so the result is "12" then ",345". For
        // "123456" it is 0, so the loop starts the first full group.
        int firstGroupLen = digits.length() % 3;
        if (firstGroupLen > 0) {
            sb.append(digits, 0, firstGroupLen);
        }
        for (int i = firstGroupLen; i < digits.length(); i += 3) {
            // No comma before the very first group when firstGroupLen is 0.
            if (sb.length() > 0) sb.append(',');
            sb.append(digits, i, i + 3);
        }
        return sb.toString();
    }
}
