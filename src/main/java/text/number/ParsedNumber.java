/*
 * Holds a parsed non-negative integer together with the index where its digits ended, and provides
 * a parser for one run of ASCII digits.
 */
package text.number;

public final class ParsedNumber {
    public long value;
    public int end;

    public ParsedNumber(long value, int end) {
        this.value = value;
        this.end = end;
    }

    /**
     * Returns null for an empty range, a non-digit first character, or a value above
     * Integer.MAX_VALUE. For example, "42px" from offset 0 gives value 42 and end 2.
     */
    public static ParsedNumber parseDigits(String str, int offset, int end) {
        if (offset >= end)
            return null;
        long value = 0;
        int pos = offset;
        while (pos < end) {
            int c = str.charAt(pos);
            if (c < 48 || c > 57)
                break;
            value = (value * 10) + (c - 48);
            // Checking after every digit stops the long from ever overflowing.
            if (value > 2147483647L)
                return null;
            pos++;
        }
        if (pos == offset)
            return null;
        return new ParsedNumber(value, pos);
    }
}
