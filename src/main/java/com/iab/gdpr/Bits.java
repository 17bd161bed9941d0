/*
 * Big-endian bit cursor over a byte array supplied by the caller. It reads and writes single bits,
 * unsigned integers up to 64 bits wide, deciseconds since the epoch and six-bit letter strings.
 * Every write returns the offset just after what it wrote, so writes can be chained.
 */
package com.iab.gdpr;

import java.util.Date;

/**
 * A fixed-size bit buffer over a byte array. Bit 0 is the most significant bit of the first byte,
 * as in the IAB consent string format.
 */
public class Bits {
    /**
     * Not copied: writes change the caller's array, and toByteArray returns that same array.
     */
    private final byte[] bytes;

    public Bits(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean getBit(int index) {
        // Index 10 falls in byte 1 with mask 0x80 >>> 2 = 0x20; an index past the array throws
        // ArrayIndexOutOfBoundsException.
        return (bytes[index / 8] & (0x80 >>> (index % 8))) != 0;
    }

    public void setBit(int index) {
        bytes[index / 8] |= (byte) (0x80 >>> (index % 8));
    }

    public void unsetBit(int index) {
        bytes[index / 8] &= (byte) ~(0x80 >>> (index % 8));
    }

    public int getInt(int offset, int size) {
        return (int) getLong(offset, size);
    }

    public long getLong(int offset, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            // Reads the most significant bit first, so bits 1, 0, 1 read as 5. A size above 64
            // keeps only the last 64 bits, and getInt keeps the low 32.
            value = (value << 1) | (getBit(offset + i) ? 1 : 0);
        }
        return value;
    }

    /**
     * Writes the low size bits of value and returns the offset just past them.
     */
    public int setInt(int offset, int size, int value) {
        return setLong(offset, size, value);
    }

    public int setLong(int offset, int size, long value) {
        for (int i = 0; i < size; i++) {
            // Every bit in the span is written, cleared as well as set, so old contents are
            // overwritten; value 5 with size 3 writes 1, 0, 1.
            if (((value >>> (size - 1 - i)) & 1) == 1) {
                setBit(offset + i);
            } else {
                unsetBit(offset + i);
            }
        }
        return offset + size;
    }

    public int setDateToEpochDeciseconds(int offset, int size, Date date) {
        // A date 1500 ms after the epoch is stored as 15.
        return setLong(offset, size, date.getTime() / 100);
    }

    /**
     * Letters as 6-bit numbers, A = 0 ... Z = 25; the string is upper-cased first.
     */
    public int setSixBitString(int offset, int size, String value) {
        String upper = value.toUpperCase();
        // Writes size / 6 letters, so "ab" with size 12 becomes 000000 000001; a value shorter
        // than that throws StringIndexOutOfBoundsException.
        for (int i = 0; i < size / 6; i++) {
            offset = setInt(offset, 6, upper.charAt(i) - 'A');
        }
        return offset;
    }

    public String getBinaryString() {
        StringBuilder sb = new StringBuilder(bytes.length * 8);
        for (int i = 0; i < bytes.length * 8; i++) {
            sb.append(getBit(i) ? '1' : '0');
        }
        return sb.toString();
    }

    public byte[] toByteArray() {
        return bytes;
    }
}
