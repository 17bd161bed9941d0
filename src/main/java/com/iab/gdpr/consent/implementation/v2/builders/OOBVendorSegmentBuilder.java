package com.iab.gdpr.consent.implementation.v2.builders;

import com.iab.gdpr.Bits;
import com.iab.gdpr.consent.implementation.v1.ByteBufferBackedVendorConsent;
import com.iab.gdpr.consent.implementation.v2.exceptions.OOBVendorSegmentBuildException;
import com.iab.gdpr.consent.implementation.v2.util.RangeEntryV2;

import java.util.List;

/**
 * <h3>OOBVendorSegmentBuilder</h3>
 * Builds a vendor segment that is ready to use in an OOBDiscloseVendors or OOBAllowedVendors
 * disclosed vendor segment or allowed vendor segment, respectively. The build method returns a
 * ByteBufferBackedVendorConsent object.
 */
public class OOBVendorSegmentBuilder {
    /**
     * Boxed so build can tell an unset field (null) from zero.
     */
    private Integer maxVendorId;
    private Integer encodingType;
    private List<Integer> bitFieldEntries;
    private List<RangeEntryV2> rangeEntries;
    private Integer segmentType;

    /**
     * @return the current instance to enable builder chaining
     */
    public OOBVendorSegmentBuilder withMaxVendorId(int maxVendorId) {
        this.maxVendorId = maxVendorId;
        return this;
    }

    /**
     * @return the current instance to enable builder chaining
     */
    public OOBVendorSegmentBuilder withEncodingType(int encodingType) {
        if(encodingType < 0 || encodingType > 1) {
            throw new IllegalArgumentException("Illegal value for argument VendorConsentSectionEncodingType:" + encodingType);
        }
        this.encodingType = encodingType;
        return this;
    }

    /**
     * @return the current instance to enable builder chaining
     */
    public OOBVendorSegmentBuilder withBitFieldEntries(List<Integer> bitFieldEntries) {
        this.bitFieldEntries = bitFieldEntries;
        return this;
    }

    /**
     * @return the current instance to enable builder chaining
     */
    public OOBVendorSegmentBuilder withRangeEntries(List<RangeEntryV2> rangeEntries) {
        this.rangeEntries = rangeEntries;
        return this;
    }

    /**
     * @return the current instance to enable builder chaining
     */
    public OOBVendorSegmentBuilder isForAllowedVendors(boolean forAllowedVendors) {
        // Segment type 2 marks allowed vendors and 1 marks disclosed vendors. It fills the first
        // three bits.
        if(forAllowedVendors) {
            segmentType = 2;
        } else {
            segmentType = 1;
        }
        return this;
    }


    /**
     * @return the built vendor segment
     */
    public ByteBufferBackedVendorConsent build() {
        if (this.maxVendorId == null) throw new OOBVendorSegmentBuildException("maxVendorId must be set");
        if (this.encodingType == null)
            throw new OOBVendorSegmentBuildException("encodingType must be set");
        // Only one list has to be set. The list matching encodingType is used below, so if that
        // one is null, build throws NullPointerException.
        if (this.bitFieldEntries == null && this.rangeEntries == null)
            throw new OOBVendorSegmentBuildException("bitFieldEntries or must be set");
        if (this.segmentType == null)
            throw new OOBVendorSegmentBuildException("segmentType  must be set");
        // The header is 3 + 16 + 1 = 20 bits, and range mode adds a 12-bit count, making 32. For
        // example, bit field mode with max 100 needs 120 bits, which is 15 bytes.
        int bufferSize;
        if(encodingType == 1) {
            bufferSize = 32;
            for(RangeEntryV2 r : rangeEntries) {
                bufferSize += r.size();
            }
        } else {
            bufferSize = maxVendorId + 20;
        }
        int someLeftoverBits = bufferSize % 8 == 0 ? 1 : 0;
        bufferSize = (bufferSize/8) + (someLeftoverBits ^ 1);
        Bits toReturn = new Bits(new byte[bufferSize]);

        toReturn.setInt(0,3,segmentType);
        toReturn.setInt(3,16,maxVendorId);
        toReturn.setInt(19,1,encodingType);

        int bitIndex = 0;
        // In range mode, the count takes bits 20-31 and entries start at 32. Bit field mode puts
        // vendor i at bit 19 + i, so vendor 1 is bit 20.
        if(encodingType == 1) {
            bitIndex = toReturn.setInt(20,12,rangeEntries.size());
            for(RangeEntryV2 r : rangeEntries) {
                bitIndex = r.appendTo(toReturn,bitIndex);
            }
        } else {
            while(bitIndex < maxVendorId) {
                if(bitFieldEntries.contains(++bitIndex)) {
                    toReturn.setBit(19+ bitIndex);
                } else {
                    toReturn.unsetBit(19+ bitIndex);
                }
            }
        }

        return new ByteBufferBackedVendorConsent(toReturn);
    }
}
