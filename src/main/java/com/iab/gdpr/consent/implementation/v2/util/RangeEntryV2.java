/*
 * Value that writes one vendor id, or an inclusive id range, into Bits; size reports exactly the
 * bits that appendTo will write.
 */
package com.iab.gdpr.consent.implementation.v2.util;

import com.iab.gdpr.Bits;
import com.iab.gdpr.CSConstants;

/**
 * One range entry of a TC string: an IsARange bit, then a single vendor id or a start and end id.
 */
public class RangeEntryV2 {
    private final int startVendorId;
    private final int endVendorId;

    public RangeEntryV2(int vendorId) {
        this(vendorId, vendorId);
    }

    public RangeEntryV2(int startVendorId, int endVendorId) {
        this.startVendorId = startVendorId;
        this.endVendorId = endVendorId;
    }

    private boolean isRange() {
        // Equal start and end count as a single id, so (7, 7) is written exactly like (7).
        return startVendorId != endVendorId;
    }

    public int size() {
        // One flag bit plus one id, or plus two ids for a range.
        return 1 + CSConstants.VENDOR_ID_SIZE * (isRange() ? 2 : 1);
    }

    public int appendTo(Bits bits, int offset) {
        offset = bits.setInt(offset, 1, isRange() ? 1 : 0);
        offset = bits.setInt(offset, CSConstants.VENDOR_ID_SIZE, startVendorId);
        if (isRange()) {
            offset = bits.setInt(offset, CSConstants.VENDOR_ID_SIZE, endVendorId);
        }
        return offset;
    }

    public boolean valid(int maxVendorId) {
        // Rejects id 0 and reversed ranges such as (3, 2), and any end above maxVendorId.
        return startVendorId > 0 && startVendorId <= endVendorId && endVendorId <= maxVendorId;
    }
}
