package unnamed;

import java.awt.Insets;
import java.awt.Rectangle;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Static helpers that read big-endian values and zero-terminated strings from byte arrays, plus
 * small string and number formatting helpers.
 */
public final class ByteUtil {
    private static final int PAD_LENGTH = "                                                                      ".length();

    /**
     * Return the literal value of an unsigned byte
     *
     * @param b the byte
     * @return Literal value of an unsigned byte
     */
    public static int unsignedByte(byte b) {
        // Maps the signed range onto 0..255, e.g. -1 becomes 255 and -128 becomes 128.
        return b >= 0 ? b : 256 + b;
    }

    /**
     * Return the unsigned value of the byte at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the byte
     * @return Unsigned value of the byte
     */
    public static int readUnsignedByte(byte[] ba, int offset) {
        return unsignedByte(ba[offset]);
    }

    /**
     * Return the int at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the high-order byte
     * @return Int at the specified part of a byte array
     */
    public static int readInt(byte[] ba, int offset) {
        // Big-endian: the byte at offset is the most significant. Masking with 0xff stops sign
        // extension, e.g. 00 00 01 02 reads as 258.
        return ((ba[offset] & 0xff) << 24)
                | ((ba[offset + 1] & 0xff) << 16)
                | ((ba[offset + 2] & 0xff) << 8)
                | (ba[offset + 3] & 0xff);
    }

    /**
     * Return the unsigned int at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the high-order byte
     * @return Unsigned int at the specified part of a byte array
     */
    public static long readUnsignedInt(byte[] ba, int offset) {
        // Widening through a long mask keeps the top bit from making the result negative, e.g. FF
        // FF FF FF gives 4294967295, not -1.
        return ByteUtil.readInt(ba, offset) & 0xffffffffL;
    }

    /**
     * Return the short at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the high-order byte
     * @return Short at the specified part of a byte array
     */
    public static short readShort(byte[] ba, int offset) {
        // The final short cast wraps the value, so 80 00 reads as -32768.
        return (short) (((ba[offset] & 0xff) << 8)
                | (ba[offset + 1] & 0xff));
    }

    /**
     * Return the unsigned short at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the high-order byte
     * @return Unsigned short at the specified part of a byte array
     */
    public static int readUnsignedShort(byte[] ba, int offset) {
        // Masks the sign back off, e.g. FF FF gives 65535.
        return ByteUtil.readShort(ba, offset) & 0xffff;
    }

    /**
     * Return the chars stored as unsigned shorts at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the char sequence
     * @param length number of characters to read
     * @return The chars read
     */
    public static char[] readChars(byte[] ba, int offset, int length) {
        int i = offset;
        int ch = 0;
        // Each char takes two bytes and endindex is exclusive, e.g. offset 4 and length 3 give 10.
        int endindex = offset + length * 2;
        // Checked up front so a short array fails with a message giving length, array size and
        // offset, not partway through the loop.
        if (endindex > ba.length) {
            throw new ArrayIndexOutOfBoundsException(
                    new StringBuffer().append("read ").append(length).append(
                            " chars from ba with length ").append(ba.length)
                    .append(" at ").append(offset).toString());
        }
        char[] ret = new char[length];
        while (i < endindex) {
            // Each pair becomes one UTF-16 code unit as stored. Surrogate pairs are not joined or
            // checked.
            ret[ch++] = (char) readUnsignedShort(ba, i);
            i += 2;
        }
        return ret;
    }

    /**
     * Return the shorts at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the first short
     * @param length number of shorts to read
     * @return The shorts read
     */
    public static short[] readShorts(byte[] ba, int offset, int length) {
        int i = offset;
        int ch = 0;
        // Same layout as readChars: two big-endian bytes per short, with an exclusive end.
        int endindex = offset + length * 2;
        if (endindex > ba.length) {
            throw new ArrayIndexOutOfBoundsException(
                    new StringBuffer().append("read ").append(length).append(
                            " shorts from ba with length ").append(ba.length)
                    .append(" at ").append(offset).toString());
        }
        short[] ret = new short[length];
        while (i < endindex) {
            ret[ch++] = readShort(ba, i);
            i += 2;
        }
        return ret;
    }

    /**
     * Read a utf8 string from a byte array at the given offset
     *
     * @param ba the byte array
     * @param offset offset of the string in the byte array
     * @return String at the specified offset
     */
    public static String readStringAt(byte[] ba, int offset) {
        // Same result as readCStringAt: UTF-8 up to the first zero byte.
        return ByteUtil.readCStringAt(ba, offset);
    }

    /**
     * Read a string from a byte array at the given offset using the underlying java vm default charset
     *
     * @param ba     the byte array
     * @param offset offset of the string in the byte array
     * @return String at the specified offset
     */
    public static String readDefaultCharsetCString(byte[] ba, int offset) {
        // Reads up to the first zero byte or the array end. The zero byte is not part of the
        // string.
        int strEnd = findNullTerminator(ba, offset);
        int len = strEnd - offset;
        return ByteUtil.decodeBytes(ba, offset, len);
    }

    /**
     * Decode the specified number of bytes from the array, starting at the given offset
     * using the underlying java vm default charset.
     *
     * @param ba
     * @param offset
     * @param len
     * @return String
     */
    public static String decodeBytes(byte[] ba, int offset, int len) {
        // Uses the VM default charset, so the same bytes can decode differently on different
        // platforms.
        return new String(ba, offset, len);
    }

    /**
     * Read a utf8 string from the start of a byte array
     *
     * @param ba     the byte array
     * @return String at the start of the array
     */
    public static String readString(byte[] ba) {
        return ByteUtil.readCStringAt(ba, 0);
    }

    /**
     * Read a utf8 string from a byte array at the given offset
     *
     * @param ba     the byte array
     * @param offset offset of the string in the byte array
     * @return String at the specified offset
     */
    public static String readCStringAt(byte[] ba, int offset) {
        // The string runs to the first zero byte or to the end of the array. The terminator itself
        // is not decoded.
        int strEnd = findNullTerminator(ba, offset);
        int l = strEnd - offset;
        return ByteUtil.decodeUtf8(ba, offset, l);
    }

    /**
     * Decode the utf8 encoded data in the specified byte array
     * from the specified offset, reading the specified number of bytes.
     * @param bytes
     * @param offset
     * @param length
     * @return the decoded string
     */
    public static String decodeUtf8(byte[] bytes, int offset, int length) {
        try {
            // Every Java platform must support UTF-8, so the catch is not expected to run. It is
            // rethrown unchecked so callers need not declare it.
            return new String(bytes, offset, length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Encode a string as utf8 bytes
     * @param string
     */
    public static byte[] encodeUtf8(String string) {
        try {
            return string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Return the offset of the next string in the specified byte array,
     * starting the search at the specified offset.
     */
    public static int nextStringOffset(byte[] ba, int offset) {
        int index = findNullTerminator(ba, offset);
        // Steps past the terminator. If no terminator is found, this returns ba.length, so
        // repeated calls stop at the end, e.g. "ab\0cd" from 0 gives 3.
        return (index < ba.length) ? index + 1 : index;
    }

    /**
     * Return the offset of the next null-terminator byte (0) in the specified byte array,
     * starting the search at the specified offset.
     *
     * @return the offset [offset-byte.length] of the character, or
     * the length of the array if none could be found
     */
    public static int findNullTerminator(byte[] ba, int offset) {
        int i = offset;
        // A zero byte at offset returns offset itself, meaning an empty string. An offset at or
        // past the end is returned unchanged.
        if (i < ba.length && ba[i] != 0) {
            int l = ba.length;
            while (++i < l && ba[i] != 0) {
                // inc index
            }
        }
        return i;
    }

    /**
     * Return the rectangle stored as four ints (x, y, width, height) at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the first int
     * @return Rectangle at the specified part of a byte array
     */
    public static Rectangle readRectangle(byte[] ba, int offset) {
        // Four consecutive big-endian ints, 16 bytes in all, in x, y, width, height order.
        int srcoffset = offset;
        int x = readInt(ba, srcoffset);
        srcoffset += 4;
        int y = readInt(ba, srcoffset);
        srcoffset += 4;
        int w = readInt(ba, srcoffset);
        srcoffset += 4;
        int h = readInt(ba, srcoffset);
        return new Rectangle(x, y, w, h);
    }

    /**
     * Return the insets stored as two ints (left, top) at the specified part of a byte array
     *
     * @param ba     the byte array
     * @param offset offset of the first int
     * @return Insets with only top and left set
     */
    public static Insets readInsets(byte[] ba, int offset) {
        int srcoffset = offset;
        // Left is stored before top, 8 bytes in all. Bottom and right are always 0.
        int left = readInt(ba, srcoffset);
        srcoffset += 4;
        int top = readInt(ba, srcoffset);
        srcoffset += 4;
        return new Insets(top, left, 0, 0);
    }

    /**
     * Split a String by a delimiter. If the delimiter is missing
     * from the string, then the output array will contain a single element containing
     * the original String.
     *
     * @param str   String to split
     * @param delim Delimiter by which to split
     * @return New array containing the split values
     */
    public static String[] splitString(String str, String delim) {
        // Null or empty input gives null, not an empty array.
        if (str == null || str.length() < 1) {
            return null;
        }
        String[] out;
        Vector<String> v = new Vector<String>();
        int delIndex, sIndex = 0;
        int length = str.length();
        int dlen = delim.length();
        // A trailing delimiter adds no empty last element, but a leading or doubled one does, e.g.
        // ",a,,b," with "," gives "", "a", "", "b".
        while (sIndex < length) {
            delIndex = str.indexOf(delim, sIndex);
            if (delIndex < 0) {
                v.addElement(str.substring(sIndex));
                break;
            }
            v.addElement(str.substring(sIndex, delIndex));
            sIndex = delIndex + dlen;
        }
        out = new String[v.size()];
        v.copyInto(out);
        return out;
    }

    /**
     * Ensure that the specified component remains within the specified range.
     *
     * @param component the component
     * @param min the minimum allowable value of the component
     * @param max the maximum allowable value of the component
     * @return the clamped component
     */
    public static int clampInt(int component, int min, int max) {
        // Equal bounds are accepted and return that bound. Otherwise the value is pinned into
        // [min, max], e.g. 15 in 0..10 gives 10.
        if (min > max) throw new IllegalArgumentException(
                "[" + min + ", " + max + ") is not a valid range (min > max)");
        return Math.max(min, Math.min(max, component));
    }

    /**
     * Replace all occurrences of the pattern with replacement
     * @param content The string to search
     * @param pattern the pattern to replace
     * @param replacement the replacement for all occurrences of the pattern
     * @return The new de-patterned string
     */
    public static String replaceAllOccurrences(String content, String pattern, String replacement) {
        // An empty pattern would match at index 0 of every remainder and recurse without end, so
        // it is rejected along with replacements that begin with the pattern.
        if (replacement.startsWith(pattern) || "".equals(pattern)) {
            throw new IllegalArgumentException("Invalid replacement: " + replacement);
        }
        int index;
        if ((index = content.indexOf(pattern)) != -1) {
            StringBuffer sb = new StringBuffer();
            String start = content.substring(0, index);
            String end = content.substring(index + pattern.length());
            sb.append(start);
            sb.append(replacement);
            // Recurses on the text after each match, adding one stack frame per occurrence.
            sb.append(replaceAllOccurrences(end, pattern, replacement));
            return sb.toString();
        }
        return content;
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Two lowercase hex digits per byte, high nibble first, e.g. {0x0A, 0xFF} gives "0aff". An
     * empty array gives "".
     */
    public static String toHexString(byte[] data) {
        StringBuffer buf = new StringBuffer();
        int i = 0;
        while (i < data.length) {
            buf.append(HEX_DIGITS[(data[i] & 0xf0) >>> 4]);
            buf.append(HEX_DIGITS[(data[i] & 0x0f)]);
            i++;
        }
        return buf.toString();
    }

    /**
     * Format and return a text representation of an integral size in byte
     */
    public static String formatByteSize(long n) {
        long value = n;
        int level = 1;
        // Each step divides by 1024 and rounds half up. The loop continues while the value would
        // round to 1024 or more, and stops at GiB. For example, 1536 gives "2 KiB", 1023 gives "1
        // KiB", and 500 gives "500" with no suffix.
        while (level < 4 && value + 512 >= 1024) {
            level++;
            long rounded = value / 1024;
            if (value - 1024 * rounded >= 512) {
                rounded++;
            }
            value = rounded;
        }
        String suffix = null;
        switch (level) {
            case 1:
                suffix = "";
                break;
            case 2:
                suffix = " KiB";
                break;
            case 3:
                suffix = " MiB";
                break;
            case 4:
                suffix = " GiB";
                break;
        }
        return new StringBuffer().append(value).append(suffix).toString();
    }

    /**
     * Return the properly zero-padded representation
     * of an integer in the 'nchars' long string
     * @param n the integer to represent
     * @param nchars the number of characters wide the representation should be
     * @return the padded representation
     */
    public static String zeroPadInt(int n, int nchars) {
        return zeroPad(String.valueOf(n), nchars);
    }

    /**
     * Return the properly zero-padded representation fitting the specified number of chars
     * @param string the string to represent
     * @param nchars the number of characters wide the representation should be
     * @return the padded representation
     */
    public static String zeroPad(String string, int nchars) {
        StringBuffer sb = new StringBuffer();
        // Strings already nchars long or longer are returned unchanged, not cut, e.g. zeroPad("7",
        // 3) gives "007".
        int zeros = nchars - string.length();
        int i = 0;
        while (i < zeros) {
            sb.append('0');
            i++;
        }
        sb.append(string);
        return sb.toString();
    }
}
