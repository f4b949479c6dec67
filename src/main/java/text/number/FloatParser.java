/*
 * Parses a decimal float from part of a string without creating substrings. Significant digits are
 * gathered in a long and a power-of-ten exponent is tracked alongside. The result is then scaled
 * with the lookup tables. The grammar is an optional sign, digits with at most one '.', and an
 * optional E exponent. Malformed or out-of-range input returns Float.NaN instead of throwing, and
 * pos is left where scanning stopped so a caller can carry on from there.
 */
package text.number;

/**
 * 字符串转float
 */
public final class FloatParser {
    /**
     * POSITIVE_POWERS[i] is 10^i for i from 0 to 38, the largest power of ten a float can hold.
     */
    public static final float[] POSITIVE_POWERS = {
            1.0F,
            1.0E1F,
            1.0E2F,
            1.0E3F,
            1.0E4F,
            1.0E5F,
            1.0E6F,
            1.0E7F,
            1.0E8F,
            1.0E9F,
            1.0E10F,
            1.0E11F,
            1.0E12F,
            1.0E13F,
            1.0E14F,
            1.0E15F,
            1.0E16F,
            1.0E17F,
            1.0E18F,
            1.0E19F,
            1.0E20F,
            1.0E21F,
            1.0E22F,
            1.0E23F,
            1.0E24F,
            1.0E25F,
            1.0E26F,
            1.0E27F,
            1.0E28F,
            1.0E29F,
            1.0E30F,
            1.0E31F,
            1.0E32F,
            1.0E33F,
            1.0E34F,
            1.0E35F,
            1.0E36F,
            1.0E37F,
            1.0E38F
    };
    /**
     * NEGATIVE_POWERS[i] is 10^-i for i from 0 to 38.
     */
    public static final float[] NEGATIVE_POWERS = {
            1.0F,
            0.1F,
            0.01F,
            1.0E-3F,
            0.0001F,
            1.0E-5F,
            1.0E-6F,
            1.0E-7F,
            1.0E-8F,
            1.0E-9F,
            1.0E-10F,
            1.0E-11F,
            1.0E-12F,
            1.0E-13F,
            1.0E-14F,
            1.0E-15F,
            1.0E-16F,
            1.0E-17F,
            1.0E-18F,
            1.0E-19F,
            1.0E-20F,
            1.0E-21F,
            1.0E-22F,
            1.0E-23F,
            1.0E-24F,
            1.0E-25F,
            1.0E-26F,
            1.0E-27F,
            1.0E-28F,
            1.0E-29F,
            1.0E-30F,
            1.0E-31F,
            1.0E-32F,
            1.0E-33F,
            1.0E-34F,
            1.0E-35F,
            1.0E-36F,
            1.0E-37F,
            1.0E-38F
    };
    /**
     * Index just past the last character consumed by the latest parseFloat call; it is also set
     * when NaN is returned.
     */
    public int pos;

    /**
     * Scans str from start, inclusive, to end, exclusive. Example "12.50": the digits give
     * intValue 12, the '.' sets decimalPos to 2, '5' makes 125, and '0' leaves one pending zero.
     * Because a point was seen, exponent becomes 2 - 0 - 3 = -1, so the result is 125 * 0.1 =
     * 12.5.
     */
    public float parseFloat(int start, int end, String str) {
        int digits = 0;
        long intValue = 0;
        // 有效数字之后尚未计入的0的个数，最终作为10的指数
        int exponent = 0;
        // Counts zeros before the first nonzero digit on either side of the point, as in "0.05",
        // which gives 2.
        int leadingZeros = 0;
        boolean decimalSeen = false;
        // Number of characters between numberStart and the point.
        int decimalPos = 0;
        boolean isNegative = false;
        this.pos = start;
        if (this.pos >= end) {
            return Float.NaN;
        }
        char firstChar = str.charAt(this.pos);
        if (firstChar == '-') {
            isNegative = true;
            this.pos++;
        } else if (firstChar == '+') {
            this.pos++;
        }
        // Set after the sign, so decimalPos is measured from the first digit or point.
        int numberStart = this.pos;
        while (true) {
            if (this.pos >= end) {
                break;
            }
            char c = str.charAt(this.pos);
            if (c == '0') {
                if (digits == 0) {
                    leadingZeros++;
                } else {
                    exponent++;
                }
            } else if (c < '1' || c > '9') {
                if (c != '.' || decimalSeen) {
                    break;
                }
                decimalPos = this.pos - numberStart;
                decimalSeen = true;
            } else {
                // Pending zeros are folded into intValue only when a later nonzero digit arrives,
                // so trailing zeros never overflow the long. For "100.5", the '5' turns 1 into
                // 1005.
                int newDigits = digits + exponent;
                while (exponent > 0) {
                    // 922337203685477580 is Long.MAX_VALUE / 10; any larger value would overflow
                    // when multiplied by 10.
                    if (intValue > 922337203685477580L) {
                        return Float.NaN;
                    }
                    intValue *= 10;
                    exponent--;
                }
                if (intValue > 922337203685477580L) {
                    return Float.NaN;
                }
                intValue = (intValue * 10) + (c - '0');
                digits = newDigits + 1;
                // Adding the digit can still wrap negative when intValue sat exactly at the bound.
                if (intValue < 0) {
                    return Float.NaN;
                }
            }
            this.pos++;
        }
        // Rejects a number ending in a point, such as "5." or a lone ".". ".5" is accepted.
        if (decimalSeen && this.pos - numberStart == decimalPos + 1) {
            return Float.NaN;
        }
        // Input made only of zeros, such as "0.00", parses as zero, with digits forced to 1 for
        // the range check. Input with no digits at all, such as "-", gives NaN.
        if (digits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            digits = 1;
        }
        if (decimalSeen) {
            // The exponent is recomputed from where the point sits, which already accounts for
            // pending zeros. "1200.0" gives 4 - 0 - 2 = 2, so the result is 12 * 100.
            exponent = (decimalPos - leadingZeros) - digits;
        }
        if (this.pos < end && (str.charAt(this.pos) == 'E' || str.charAt(this.pos) == 'e')) {
            this.pos++;
            if (this.pos == end) {
                return Float.NaN;
            }
            char firstExp = str.charAt(this.pos);
            boolean expNegative = false;
            boolean hasExponent = true;
            if (firstExp == '-') {
                expNegative = true;
                this.pos++;
            } else if (firstExp == '+') {
                this.pos++;
            } else if (firstExp < '0' || firstExp > '9') {
                // 不是指数，退回到'E'处
                this.pos--;
                hasExponent = false;
            }
            if (hasExponent) {
                int expStart = this.pos;
                int expValue = 0;
                while (this.pos < end) {
                    char c2 = str.charAt(this.pos);
                    if (c2 < '0' || c2 > '9') {
                        break;
                    }
                    // This bound keeps expValue * 10 + 9 inside int range.
                    if (expValue > (Integer.MAX_VALUE - 9) / 10) {
                        return Float.NaN;
                    }
                    expValue = (expValue * 10) + (c2 - '0');
                    this.pos++;
                }
                // A sign with no digits after it, as in "1e+", gives NaN.
                if (this.pos == expStart) {
                    return Float.NaN;
                }
                if (expNegative) {
                    exponent -= expValue;
                } else {
                    exponent += expValue;
                }
            }
        }
        // totalDigits places the leading digit relative to the point. For "123e2" it is 3 + 2 = 5.
        // Values beyond 39 or below -44 lie outside float range and give NaN instead of infinity
        // or zero.
        int totalDigits = digits + exponent;
        if (totalDigits > 39 || totalDigits < -44) {
            return Float.NaN;
        }
        // Converting to float rounds the long to 24 significant bits before any scaling.
        float value = intValue;
        if (intValue != 0) {
            // Because digits is at least 1 and totalDigits at most 39, exponent never exceeds 38
            // here, which keeps the table index in range.
            if (exponent > 0) {
                value *= POSITIVE_POWERS[exponent];
            } else if (exponent < 0) {
                // The extra 1e-20 steps, each done in double and then narrowed, keep the table
                // index within 38.
                while (exponent < -38) {
                    // Example: "1e-45" enters with exponent -45. One step brings it to -25, and
                    // then NEGATIVE_POWERS[25] is applied.
                    value = (float) (value * 1.0E-20d);
                    exponent += 20;
                }
                value *= NEGATIVE_POWERS[-exponent];
            }
        }
        // The sign is applied last, so "-0" yields -0.0f.
        return isNegative ? -value : value;
    }
}
