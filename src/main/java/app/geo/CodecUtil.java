package app.geo;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String and byte helpers for the location SDK code. Stand-in for the decoding part: the code keeps
 * some names as hidden literals, and this build does not decode them; decodeString hands the literal
 * back as it is stored.
 */
public final class CodecUtil {

    private CodecUtil() {
    }

    /** The stored literal as it is (not decoded in this build); null gives "". */
    public static String decodeString(String encoded) {
        return encoded == null ? "" : encoded;
    }

    /** Same as {@link #decodeString(String)}. */
    public static String decode(String encoded) {
        return decodeString(encoded);
    }

    /** Same as {@link #decodeString(String)}. */
    public static String decrypt(String encoded) {
        return decodeString(encoded);
    }

    /** UTF-8 bytes of the text; null gives an empty array. */
    public static byte[] toBytes(String text) {
        if (text == null) {
            return new byte[0];
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Same as {@link #toBytes(String)}. */
    public static byte[] stringToBytes(String text) {
        return toBytes(text);
    }

    /** The bytes read as UTF-8 text; null gives "". */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Lower-case hex, two digits per byte: {0x0f, 0xa0} gives "0fa0". */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /** Formats the time in milliseconds with the pattern, e.g. "yyyyMMdd" gives "20240131". */
    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }
}
