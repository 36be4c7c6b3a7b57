/*
 * Checks ByteUtil's big-endian readers, its zero-terminated string helpers and its text, size and
 * clamp helpers, including empty reads, reads past the end and refused arguments.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Insets;
import java.awt.Rectangle;
import org.junit.Test;

public class ByteUtilTest {
    /**
     * Narrows each int to a byte, so values such as 0xff can be written without casts; 0xff
     * becomes -1.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void readsBigEndianValues() {
        // Bytes 0, 0, 1, 2 read as the int 0x00000102 = 258; four 0xff bytes give -1 signed or
        // 4294967295 unsigned; 0x80, 0 read as a short is -32768.
        byte[] ba = bytes(0, 0, 1, 2, 0xff, 0xff, 0xff, 0xff, 0x80, 0, 0, 0x41);
        assertEquals(258, ByteUtil.readInt(ba, 0));
        assertEquals(-1, ByteUtil.readInt(ba, 4));
        assertEquals(4294967295L, ByteUtil.readUnsignedInt(ba, 4));
        assertEquals(-32768, ByteUtil.readShort(ba, 8));
        assertEquals(65535, ByteUtil.readUnsignedShort(ba, 4));
        assertEquals(255, ByteUtil.readUnsignedByte(ba, 4));
        // Chars come from byte pairs: 0x80, 0x00 gives U+8000 and 0x00, 0x41 gives 'A'.
        assertArrayEquals(new char[]{'\u8000', 'A'}, ByteUtil.readChars(ba, 8, 2));
        // Shorts read from offset 2: bytes 1, 2 give 258 and 0xff, 0xff give -1.
        assertArrayEquals(new short[]{258, -1}, ByteUtil.readShorts(ba, 2, 2));
        // The rectangle is read as four ints in x, y, width, height order: 258, -1, 0x80000000 =
        // Integer.MIN_VALUE and 0x41 = 65.
        assertEquals(new Rectangle(258, -1, -2147483648, 65), ByteUtil.readRectangle(bytes(0, 0, 1, 2, 0xff, 0xff, 0xff, 0xff, 0x80, 0, 0, 0, 0, 0, 0, 0x41), 0));
        assertEquals(new Insets(-1, 258, 0, 0), ByteUtil.readInsets(ba, 0));
    }

    @Test
    public void zeroLengthReadsGiveEmptyArrays() {
        // A zero count yields an empty array, both on an empty array and at the very end of a
        // two-byte one.
        assertEquals(0, ByteUtil.readChars(new byte[0], 0, 0).length);
        assertEquals(0, ByteUtil.readShorts(new byte[2], 2, 0).length);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void readPastTheEndIsRefused() {
        // Two shorts need four bytes but only three exist, so the read must throw rather than
        // return a partial array.
        ByteUtil.readShorts(new byte[3], 0, 2);
    }

    @Test
    public void readsZeroTerminatedStrings() {
        // The encoding keeps the NUL, giving a, b, NUL, c and then the two UTF-8 bytes of é.
        byte[] ba = ByteUtil.encodeUtf8("ab\0c\u00e9");
        assertEquals("ab", ByteUtil.readString(ba));
        // After "ab" and its terminator at index 2, the next string starts at 3.
        assertEquals(3, ByteUtil.nextStringOffset(ba, 0));
        assertEquals("c\u00e9", ByteUtil.readStringAt(ba, 3));
        // With no terminator after "cé", the next offset is the array length.
        assertEquals(ba.length, ByteUtil.nextStringOffset(ba, 3));
        // Offset 2 holds the NUL itself, so the string there is empty.
        assertEquals("", ByteUtil.readCStringAt(ba, 2));
    }

    @Test
    public void textAndNumberHelpers() {
        // Leading and inner empty pieces are kept and the trailing one is dropped; input without
        // the separator gives one piece, and empty input gives null rather than an empty array.
        assertArrayEquals(new String[]{"", "a", "", "b"}, ByteUtil.splitString(",a,,b,", ","));
        assertArrayEquals(new String[]{"ab"}, ByteUtil.splitString("ab", ","));
        assertNull(ByteUtil.splitString("", ","));
        assertEquals("a+b+c", ByteUtil.replaceAllOccurrences("a-b-c", "-", "+"));
        // Hex output is lowercase with two digits per byte, so 0x0a keeps its leading zero.
        assertEquals("0aff", ByteUtil.toHexString(bytes(0x0a, 0xff)));
        // 500 stays a plain number, while 1023 already prints as 1 KiB; 1536, which is 1.5 KiB,
        // rounds up to 2; and 3 << 30 is exactly 3 GiB.
        assertEquals("500", ByteUtil.formatByteSize(500));
        assertEquals("1 KiB", ByteUtil.formatByteSize(1023));
        assertEquals("2 KiB", ByteUtil.formatByteSize(1536));
        assertEquals("3 GiB", ByteUtil.formatByteSize(3L << 30));
        // Padding fills the value to the width with zeros but never truncates a longer value, as
        // "1234" at width 3 shows.
        assertEquals("007", ByteUtil.zeroPadInt(7, 3));
        assertEquals("1234", ByteUtil.zeroPad("1234", 3));
        // Clamping 15 into 0..10 gives 10, and equal bounds are accepted.
        assertEquals(10, ByteUtil.clampInt(15, 0, 10));
        assertEquals(5, ByteUtil.clampInt(5, 5, 5));
    }

    @Test
    public void helpersRefuseBadInput() {
        // An empty search string and a replacement containing the search string must both be
        // refused; the failure message names the search string.
        String[][] replacements = {{"a", "", "x"}, {"a", "-", "-+"}};
        for (String[] r : replacements) {
            try {
                ByteUtil.replaceAllOccurrences(r[0], r[1], r[2]);
                fail(r[1]);
            } catch (IllegalArgumentException expected) {
            }
        }
        // A lower bound above the upper bound is refused.
        try {
            ByteUtil.clampInt(0, 2, 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
