/*
 * Immutable value that writes itself into a Bits buffer. It writes the purpose id, restriction
 * type and entry count in fixed CSConstants widths, then each RangeEntryV2 in list order. size
 * must equal what appendTo writes, so that a buffer can be sized before anything is written.
 */
package com.iab.gdpr.consent.implementation.v2.util;

import com.iab.gdpr.Bits;
import com.iab.gdpr.CSConstants;

import java.util.List;

/**
 * One publisher restriction of a TC string: purpose id, restriction type and the vendors it
 * applies to, as range entries.
 */
public class PubRestrictionEntry {
    private final int purposeId;
    private final int restrictionType;
    /**
     * The list is kept as given, not copied, and must be non-null for size, appendTo and valid.
     */
    private final List<RangeEntryV2> vendors;

    public PubRestrictionEntry(int purposeId, int restrictionType, List<RangeEntryV2> vendors) {
        this.purposeId = purposeId;
        this.restrictionType = restrictionType;
        this.vendors = vendors;
    }

    public int size() {
        int size = CSConstants.PURPOSE_ID_SIZE + CSConstants.RESTRICTION_TYPE_SIZE + CSConstants.NUM_ENTRIES_SIZE;
        for (RangeEntryV2 r : vendors) {
            size += r.size();
        }
        return size;
    }

    public int appendTo(Bits bits, int offset) {
        offset = bits.setInt(offset, CSConstants.PURPOSE_ID_SIZE, purposeId);
        offset = bits.setInt(offset, CSConstants.RESTRICTION_TYPE_SIZE, restrictionType);
        // The count is the number of range entries, not the number of vendors they cover.
        offset = bits.setInt(offset, CSConstants.NUM_ENTRIES_SIZE, vendors.size());
        for (RangeEntryV2 r : vendors) {
            offset = r.appendTo(bits, offset);
        }
        return offset;
    }

    public boolean valid(int maxVendorId) {
        // Purpose ids below 1 and restriction types outside 0 to 2 fail; an empty vendor list
        // passes.
        if (purposeId < 1 || restrictionType < 0 || restrictionType > 2) return false;
        for (RangeEntryV2 r : vendors) {
            if (!r.valid(maxVendorId)) return false;
        }
        return true;
    }
}
