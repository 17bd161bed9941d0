/*
 * Fluent builder. The with methods store sets of purpose ids, and build packs them into a newly
 * sized Bits buffer at the CSConstants offsets. The bytes are then encoded as URL-safe Base64 with
 * no padding and no line wraps. A set that was never given leaves its field all zero.
 */
package com.iab.gdpr.consent.implementation.v2.builders;

import android.util.Base64;

import com.iab.gdpr.Bits;

import java.util.Set;

import static com.iab.gdpr.CSConstants.*;

/**
 * Builds the publisher purposes segment (segment type 3) of a TC string, Base64URL-encoded.
 */
public class PublisherPurposesConsentBuilder {
    private Set<Integer> purposesConsent;
    private Set<Integer> purposesLITransparency;
    private Set<Integer> customPurposes;
    private Set<Integer> customPurposesLegInterests;

    public PublisherPurposesConsentBuilder withPurposesConsent(Set<Integer> purposesConsent) {
        this.purposesConsent = purposesConsent;
        return this;
    }

    public PublisherPurposesConsentBuilder withPurposesLITransparency(Set<Integer> purposesLITransparency) {
        this.purposesLITransparency = purposesLITransparency;
        return this;
    }

    public PublisherPurposesConsentBuilder withCustomPurposes(Set<Integer> customPurposes) {
        this.customPurposes = customPurposes;
        return this;
    }

    public PublisherPurposesConsentBuilder withCustomPurposesLegInterests(Set<Integer> customPurposesLegInterests) {
        this.customPurposesLegInterests = customPurposesLegInterests;
        return this;
    }

    public String build() {
        int numCustom = 0;
        // Both custom fields are as long as the highest id found in either custom set. With no
        // custom ids that length is 0 and no custom bits follow the count.
        if (customPurposes != null) for (int id : customPurposes) numCustom = Math.max(numCustom, id);
        if (customPurposesLegInterests != null) for (int id : customPurposesLegInterests) numCustom = Math.max(numCustom, id);
        // The size in bits runs to the end of the custom count, plus one bit per custom id for
        // consent and one for legitimate interest.
        int sizeInBits = PUBlLISHER_SEGMENT_NUM_CUSTOM_PURPOSES_OFFSET + PUBlLISHER_SEGMENT_NUM_CUSTOM_PURPOSES_SIZE + 2 * numCustom;
        // Rounds up to whole bytes, so 45 bits take 6 bytes; the padding bits stay zero because
        // the array is new.
        Bits bits = new Bits(new byte[(sizeInBits + 7) / 8]);
        bits.setInt(PUBlLISHER_SEGMENT_TYPE_OFFSET, PUBlLISHER_SEGMENT_TYPE_SIZE, PUBlLISHER_SEGMENT_TYPE_VALUE);
        setBitField(bits, PUBlLISHER_SEGMENT_PUB_PURPOSE_CONSENT_OFFSET, PUBlLISHER_SEGMENT_PUB_PURPOSE_CONSENT_SIZE, purposesConsent);
        setBitField(bits, PUBlLISHER_SEGMENT_PUB_LIT_TRANS_OFFSET, PUBlLISHER_SEGMENT_PUB_LIT_TRANS_SIZE, purposesLITransparency);
        // setInt returns the offset just past the count, which is where the custom fields begin.
        int offset = bits.setInt(PUBlLISHER_SEGMENT_NUM_CUSTOM_PURPOSES_OFFSET, PUBlLISHER_SEGMENT_NUM_CUSTOM_PURPOSES_SIZE, numCustom);
        // Example: custom {2, 5} and legitimate-interest {3} give numCustom 5. Bits offset+1 and
        // offset+4 are set, the second field starts at offset+5, and id 3 sets offset+7.
        setBitField(bits, offset, numCustom, customPurposes);
        setBitField(bits, offset + numCustom, numCustom, customPurposesLegInterests);
        return Base64.encodeToString(bits.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Id i goes to bit offset + i - 1. */
    private static void setBitField(Bits bits, int offset, int size, Set<Integer> ids) {
        // Only ids 1 to size are checked, so 0, negative and larger ids are ignored; a null set
        // leaves the field cleared.
        for (int i = 1; i <= size; i++) {
            if (ids != null && ids.contains(i)) bits.setBit(offset + i - 1);
        }
    }
}
