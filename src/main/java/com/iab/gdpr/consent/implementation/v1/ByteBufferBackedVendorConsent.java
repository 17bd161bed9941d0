/*
 * Wraps a Bits buffer as a vendor segment, reading the version from its first six bits and
 * comparing or hashing instances by the buffer's full byte content.
 */
package com.iab.gdpr.consent.implementation.v1;

import com.iab.gdpr.Bits;

import java.util.Arrays;

public class ByteBufferBackedVendorConsent  {

    private final Bits bits;

    public ByteBufferBackedVendorConsent(Bits bits) {
        this.bits = bits;
    }

    public int getVersion() {
        return bits.getInt(0, 6);
    }

    public byte[] toByteArray() {
        return bits.toByteArray();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ByteBufferBackedVendorConsent that = (ByteBufferBackedVendorConsent) o;

        // Equality is by content, so two instances over separate buffers holding identical bytes
        // are equal and share a hash code.
        return Arrays.equals(bits.toByteArray(), that.bits.toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bits.toByteArray());
    }
}
