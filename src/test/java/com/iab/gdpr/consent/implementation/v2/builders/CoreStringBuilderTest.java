/*
 * Builds a TCF v2 consent string from known values and decodes it bit by bit to check where each
 * value lands. The core segment is read with Bits at the CSConstants offsets. That includes the
 * vendor legitimate-interest section, whose position follows from the 8-bit vendor field before
 * it. The publisher segment, the second dot-separated part, is checked for its type and purpose
 * consents.
 */
package com.iab.gdpr.consent.implementation.v2.builders;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import com.iab.gdpr.Bits;
import com.iab.gdpr.CSConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreStringBuilderTest {

    @Test
    public void theTcStringDecodesBackToItsPurposesAndVendors() {
        String tcString = new CoreStringBuilder(RuntimeEnvironment.getApplication())
                .withConsentRecordCreatedOn(new Date(1600000000000L)).withConsentRecordLastUpdatedOn(new Date())
                .withCmpID(90).withCmpVersion(465).withConsentScreenID(1).withConsentLanguage("fr")
                .withVendorListVersion(48).withTcfPolicyVersion(2).withPublisherCC("AA")
                .withSpecialFeatureOptInts(ids(1)).withPurposesConsent(ids(1, 3)).withPurposesLITransparency(ids(2))
                .withVendorConsentSectionMaxVendorId(8).VendorConsentSectionEncodingType(0).withVendorConsentSectionBitField(ids(2, 7))
                .withVendorLegitimateInterestSectionMaxVendorId(8).withVendorLegitimateInterestSectionEncodingType(0)
                .withVendorLegitimateInterestSectionBitField(ids(8))
                .build(true);

        // Segments are separated by dots and each is URL-safe Base64; build(true) yields at least
        // two, the second holding the publisher data read below.
        String[] segments = tcString.split("\\.");
        Bits core = new Bits(Base64.decode(segments[0], Base64.URL_SAFE));
        assertEquals(2, core.getInt(CSConstants.VERSION_BIT_OFFSET, CSConstants.VERSION_BIT_SIZE));
        // Timestamps are stored in tenths of a second: 1600000000000 ms / 100 = 16000000000.
        assertEquals(16000000000L, core.getLong(CSConstants.CREATED_BIT_OFFSET, CSConstants.CREATED_BIT_SIZE));
        assertEquals(90, core.getInt(CSConstants.CMP_ID_OFFSET, CSConstants.CMP_ID_SIZE));
        // Each language letter takes 6 bits as its distance from 'A': "fr" upper-cased gives F = 5
        // and R = 17.
        assertEquals('F' - 'A', core.getInt(CSConstants.CONSENT_LANGUAGE_OFFSET, 6));
        assertEquals('R' - 'A', core.getInt(CSConstants.CONSENT_LANGUAGE_OFFSET + 6, 6));
        assertEquals(ids(1), bitField(core, CSConstants.SPECIAL_FEATURES_OPT_INS_OFFSET, 12));
        assertEquals(ids(1, 3), bitField(core, CSConstants.PURPOSES_CONSENT_OFFSET, 24));
        assertEquals(ids(2), bitField(core, CSConstants.PURPOSES_LIT_TRANSPARENCY_OFFSET, 24));
        assertEquals(8, core.getInt(CSConstants.VCS_MAX_VENDOR_ID_OFFSET, 16));
        assertEquals(0, core.getInt(CSConstants.VCS_ENCODING_TYPE_OFFSET, 1));
        // With max vendor id 8 and bit-field encoding (0), the field is 8 bits long, one per
        // vendor id from 1 to 8.
        assertEquals(ids(2, 7), bitField(core, CSConstants.VCS_BITFIELD_OFFSET, 8));
        // The legitimate-interest section starts right after those 8 bits: a 16-bit max vendor id,
        // a 1-bit encoding type, then its bit field, hence the +17 below.
        int liSection = CSConstants.VCS_BITFIELD_OFFSET + 8;
        assertEquals(8, core.getInt(liSection, 16));
        assertEquals(ids(8), bitField(core, liSection + 17, 8));
        // After that 8-bit field comes the publisher restrictions count, zero because none were
        // set.
        assertEquals(0, core.getInt(liSection + 17 + 8, CSConstants.NUM_PUB_RESTRICTIONS_SIZE));

        Bits publisher = new Bits(Base64.decode(segments[1], Base64.URL_SAFE));
        // The first 3 bits give the segment type, 3 here.
        assertEquals(3, publisher.getInt(0, 3));
        // The publisher purpose consents echo the core purposes 1 and 3.
        assertEquals(ids(1, 3), bitField(publisher, CSConstants.PUBlLISHER_SEGMENT_PUB_PURPOSE_CONSENT_OFFSET, 24));
    }

    private static Set<Integer> ids(Integer... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    private static Set<Integer> bitField(Bits bits, int offset, int size) {
        Set<Integer> set = new HashSet<>();
        // Bit offset + i − 1 stands for id i, so ids are 1-based: the first bit is id 1.
        for (int i = 1; i <= size; i++) if (bits.getBit(offset + i - 1)) set.add(i);
        return set;
    }
}
