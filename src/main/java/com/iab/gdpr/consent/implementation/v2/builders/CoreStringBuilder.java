/*
 * Assembles a version-2 core consent bit string from values set through chained setters, then
 * Base64-encodes it and, if asked, appends a publisher segment after a dot. build validates the
 * inputs, sizes a byte buffer from the chosen vendor encodings, and writes each field at fixed or
 * chained bit offsets into the shared bits field. While encoding, the special-feature, purpose,
 * legitimate-interest and vendor sections are read back as '0'/'1' strings and written to
 * TCCMPStorage through the context, followed by the final string and several header values.
 */
package com.iab.gdpr.consent.implementation.v2.builders;

import android.content.Context;
import android.util.Base64;

import com.iab.gdpr.Bits;
import com.iab.gdpr.consent.TCCMPStorage;
import com.iab.gdpr.consent.implementation.v2.exceptions.CoreStringBuildException;
import com.iab.gdpr.consent.implementation.v2.util.PubRestrictionEntry;
import com.iab.gdpr.consent.implementation.v2.util.RangeEntryV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CoreStringBuilder{
    private Date consentRecordCreated;
    private Date consentRecordLastUpdated;
    private int cmpID;
    private int cmpVersion;
    private int consentScreenID;
    private String consentLanguage;
    private int vendorListVersion;
    private int tcfPolicyVersion;
    private int isServiceSpecific;
    private int isUsingNonStandardStacks;
    /**
     * Holds 1-based special-feature ids; only ids 1 to 12 are written, so others are ignored, and
     * the empty default means no opt-ins.
     */
    private Set<Integer> specialFeatureOptIns = new HashSet<>(12);
    /**
     * Holds 1-based purpose ids; only 1 to 24 reach the string, and the same set feeds the
     * publisher segment.
     */
    private Set<Integer> purposesConsent = new HashSet<>(24);
    /**
     * Holds 1-based legitimate-interest purpose ids; only 1 to 24 are written, and the set is also
     * passed to the publisher segment.
     */
    private Set<Integer> purposesLITransparency = new HashSet<>(24);
    private int purposeOneTreatment;
    private String publisherCC;
    private int vendorConsentSectionMaxVendorId;
    /**
     * 0 writes vendorConsentSectionBitField as one bit per vendor up to the max id, 1 writes
     * vendorConsentSectionRangeEntries instead; the default is 0.
     */
    private int VendorConsentSectionEncodingType;
    /**
     * Vendor ids above vendorConsentSectionMaxVendorId are not written.
     */
    private Set<Integer> vendorConsentSectionBitField = new HashSet<>();
    /**
     * Null by default; checkInputs requires it only when the encoding type is 1.
     */
    private List<RangeEntryV2> vendorConsentSectionRangeEntries;

    private int vendorLegitimateInterestSectionMaxVendorId;
    /**
     * Follows the same 0 bit field or 1 range entries choice as the consent section, for the
     * legitimate-interest fields below.
     */
    private int vendorLegitimateInterestSectionEncodingType;
    private Set<Integer> vendorLegitimateInterestSectionBitField = new HashSet<>();
    private List<RangeEntryV2> vendorLegitimateInterestSectionEntries;
    /**
     * Defaults to an empty list, so a build with no restrictions still writes a 12-bit zero count.
     */
    private List<PubRestrictionEntry> pubRestrictionEntries = new ArrayList<>();

    /**
     * Both hold the result of the latest build and are replaced on each call.
     */
    private String consentString;
    private Bits bits;
    /**
     * Used only as the target of TCCMPStorage writes.
     */
    private Context appContext;

    public CoreStringBuilder(Context context) {
        this.appContext = context;
    }

    public CoreStringBuilder withConsentRecordCreatedOn(Date consentRecordCreated) {
        this.consentRecordCreated = consentRecordCreated;
        return this;
    }

    public CoreStringBuilder withConsentRecordLastUpdatedOn(Date consentRecordLastUpdated) {
        this.consentRecordLastUpdated = consentRecordLastUpdated;
        return this;
    }

    public CoreStringBuilder withCmpID(int cmpID) {
        this.cmpID = cmpID;
        return this;
    }

    public CoreStringBuilder withCmpVersion(int cmpVersion) {
        this.cmpVersion = cmpVersion;
        return this;
    }

    public CoreStringBuilder withConsentScreenID(int consentScreenID) {
        this.consentScreenID = consentScreenID;
        return this;
    }

    public CoreStringBuilder withConsentLanguage(String consentLanguage) {
        this.consentLanguage = consentLanguage;
        return this;
    }

    public CoreStringBuilder withVendorListVersion(int vendorListVersion) {
        this.vendorListVersion = vendorListVersion;
        return this;
    }

    public CoreStringBuilder withTcfPolicyVersion(int policyVersion) {
        this.tcfPolicyVersion = policyVersion;
        return this;
    }

    /**
     * Occupies the single bit at offset 138 of the string.
     */
    public CoreStringBuilder isServiceSpecific(int isServiceSpecific) {
        this.isServiceSpecific = isServiceSpecific;
        return this;
    }

    public CoreStringBuilder isUsingNonStandardStacks(int isUsingNonStandardStacks) {
        this.isUsingNonStandardStacks = isUsingNonStandardStacks;
        return this;
    }

    /**
     * Replaces the default set rather than adding to it; a null set makes build throw
     * NullPointerException when it tests membership.
     */
    public CoreStringBuilder withSpecialFeatureOptInts(Set<Integer> specialFeatureOptInts) {
        this.specialFeatureOptIns = specialFeatureOptInts;
        return this;
    }

    public CoreStringBuilder withPurposesConsent(Set<Integer> purposesConsent) {
        this.purposesConsent = purposesConsent;
        return this;
    }

    public CoreStringBuilder withPurposesLITransparency(Set<Integer> purposesLITransparency) {
        this.purposesLITransparency = purposesLITransparency;
        return this;
    }

    public CoreStringBuilder withPurposeOneTreatment(int purposeOneTreatment) {
        this.purposeOneTreatment = purposeOneTreatment;
        return this;
    }

    public CoreStringBuilder withPublisherCC(String publisherCC) {
        this.publisherCC = publisherCC;
        return this;
    }

    public CoreStringBuilder withVendorConsentSectionMaxVendorId(int vendorConsentSectionMaxVendorId) {
        this.vendorConsentSectionMaxVendorId = vendorConsentSectionMaxVendorId;
        return this;
    }

    /**
     * Accepts only 0 for a bit field or 1 for range entries; anything else throws before the field
     * changes.
     */
    public CoreStringBuilder VendorConsentSectionEncodingType(int encodingType) {
        if(encodingType < 0 || encodingType > 1) {
            throw new IllegalArgumentException("Illegal value for argument VendorConsentSectionEncodingType:" + encodingType);
        }
        this.VendorConsentSectionEncodingType = encodingType;
        return this;
    }

    public CoreStringBuilder withVendorConsentSectionBitField(Set<Integer> vendorConsentSectionBitField) {
        this.vendorConsentSectionBitField = vendorConsentSectionBitField;
        return this;
    }

    public CoreStringBuilder withVendorConsentSectionRangeEntries(List<RangeEntryV2> vendorConsentSectionRangeEntries) {
        this.vendorConsentSectionRangeEntries = vendorConsentSectionRangeEntries;
        return this;
    }

    public CoreStringBuilder withVendorLegitimateInterestSectionMaxVendorId(int vendorLegitimateInterestSectionMaxVendorId) {
        this.vendorLegitimateInterestSectionMaxVendorId = vendorLegitimateInterestSectionMaxVendorId;
        return this;
    }

    public CoreStringBuilder withVendorLegitimateInterestSectionEncodingType(int encodingType) {
        if(encodingType < 0 || encodingType > 1) {
            throw new IllegalArgumentException("Illegal value for argument vendorLegitimateInterestSectionEncodingType:" + encodingType);
        }
        this.vendorLegitimateInterestSectionEncodingType = encodingType;
        return this;
    }

    public CoreStringBuilder withVendorLegitimateInterestSectionBitField(Set<Integer> vendorLegitimateInterestSectionBitField) {
        this.vendorLegitimateInterestSectionBitField = vendorLegitimateInterestSectionBitField;
        return this;
    }

    public CoreStringBuilder withVendorLegitimateInterestSectionRangeEntries(List<RangeEntryV2> vendorLegitimateInterestSectionEntries) {
        this.vendorLegitimateInterestSectionEntries = vendorLegitimateInterestSectionEntries;
        return this;
    }

    /**
     * Replaces the default empty list; entries are written in list order.
     */
    public CoreStringBuilder withPubRestrictions(List<PubRestrictionEntry> pubRestrictionEntries) {
        this.pubRestrictionEntries = pubRestrictionEntries;
        return this;
    }

    /**
     * checkInputs runs first because the size calculation iterates the range lists it null-checks;
     * a null canBuildPublisherTC throws on unboxing.
     */
    public String build(Boolean canBuildPublisherTC) {
        checkInputs();
        int bitBufferSizeInBits = getBitBufferSizeInBits();
        // Rounds the bit count up to whole bytes: 409 bits gives 51 + (0 ^ 1) = 52 bytes, while
        // 248 bits gives 31 + (1 ^ 1) = 31.
        int someLeftoverBits = bitBufferSizeInBits % 8 == 0 ? 1 : 0;
        bits = new Bits(new byte[(bitBufferSizeInBits / 8) + (someLeftoverBits ^ 1)]);
        // The first six bits hold the format version, fixed at 2 here.
        bits.setInt(0, 6, 2);

        // Each date takes 36 bits, covering offsets 6 to 41 and 42 to 77.
        bits.setDateToEpochDeciseconds(6, 36, consentRecordCreated);
        bits.setDateToEpochDeciseconds(42, 36, consentRecordLastUpdated);
        // setInt returns the offset just past the field it wrote, so the chain places cmpVersion
        // at 90, consentScreenID at 102 and the language at 108.
        int nextBitOffset = bits.setInt(78, 12, cmpID);
        nextBitOffset = bits.setInt(nextBitOffset, 12, cmpVersion);
        nextBitOffset = bits.setInt(nextBitOffset, 6, consentScreenID);
        // The 12-bit language field fills 108 to 119; its return value is discarded, so the next
        // field restarts at the fixed offset 120.
        bits.setSixBitString(nextBitOffset, 12, consentLanguage);
        nextBitOffset = bits.setInt(120, 12, vendorListVersion);
        // tcfPolicyVersion lands at 132, isServiceSpecific at 138 and isUsingNonStandardStacks at
        // 139.
        nextBitOffset = bits.setInt(nextBitOffset, 6, tcfPolicyVersion);
        nextBitOffset = bits.setInt(nextBitOffset, 1, isServiceSpecific);
        bits.setInt(nextBitOffset, 1, isUsingNonStandardStacks);
        // These helpers fill the fixed blocks 140 to 151, 152 to 175 and 176 to 199, storing each
        // block in TCCMPStorage as they go.
        encodeAndSaveSpecialFeaturesOptIns();
        encodeAndSavePurposesConsent();
        encodeAndSavePurposesLITransparency();
        // purposeOneTreatment takes bit 200 and publisherCC bits 201 to 212.
        nextBitOffset = bits.setInt(200, 1, purposeOneTreatment);
        bits.setSixBitString(nextBitOffset, 12, publisherCC);
        // The consent header is the 16-bit max id at 213 and the encoding bit at 229, so the
        // section itself starts at 230.
        nextBitOffset = bits.setInt(213, 16, vendorConsentSectionMaxVendorId);
        bits.setInt(nextBitOffset, 1, VendorConsentSectionEncodingType);
        // The helper works from fixed offset 230 and returns the offset after the section, which
        // chains into the legitimate-interest header.
        nextBitOffset = encodeAndSaveVendorConsentSection();
        nextBitOffset = bits.setInt(nextBitOffset, 16, vendorLegitimateInterestSectionMaxVendorId);
        nextBitOffset = bits.setInt(nextBitOffset, 1, vendorLegitimateInterestSectionEncodingType);
        // Unlike the consent section, this section sits at a chained offset that depends on the
        // consent section's length.
        nextBitOffset = encodeAndSaveVendorLegitimateInterestSection(nextBitOffset);
        // A 12-bit count precedes the restriction entries, each of which appends itself and
        // returns the next offset.
        nextBitOffset = bits.setInt(nextBitOffset, 12, pubRestrictionEntries.size());
        for(PubRestrictionEntry e : this.pubRestrictionEntries) {
            nextBitOffset = e.appendTo(bits, nextBitOffset);
        }
        // Flag value 11 combines Android's URL_SAFE, NO_WRAP and NO_PADDING, giving a single-line
        // string without '=' padding.
        consentString = Base64.encodeToString(bits.toByteArray(), 11);

        // The publisher segment is built from the same purpose sets and joined with a dot.
        if (canBuildPublisherTC) {
            String publisherTCString = buildPublisherTC();
            consentString = consentString + "." + publisherTCString;
        }
        // Storage is written after the string is complete, so the saved string includes any
        // publisher segment.
        writeTCData();
        return consentString;
    }

    /**
     * Uses this builder's purpose consent and legitimate-interest sets with empty custom purpose
     * sets.
     */
    private String buildPublisherTC(){
        PublisherPurposesConsentBuilder builder = new PublisherPurposesConsentBuilder();
        builder.withPurposesConsent(purposesConsent);
        builder.withPurposesLITransparency(purposesLITransparency);
        builder.withCustomPurposes(Collections.emptySet());
        builder.withCustomPurposesLegInterests(Collections.emptySet());
        return builder.build();
    }

    private void encodeAndSaveSpecialFeaturesOptIns() {
        for(int i = 0; i < 12;) {
            // The pre-increment makes i run 1 to 12 inside the test, so feature 1 maps to bit 140
            // and feature 12 to bit 151.
            if(specialFeatureOptIns.contains(++i)) {
                bits.setBit(139 + i);
            } else {
                bits.unsetBit(139 + i);
            }
        }
        // Substring indexes match bit offsets, so 140 to 152, end exclusive, is exactly the
        // feature block.
        String specialFeatureConsent = bits.getBinaryString().substring(140,152);
        TCCMPStorage.setSpecialFeaturesConsent(appContext,specialFeatureConsent);
    }


    /**
     * Same scheme with 24 purposes: purpose i goes to bit 151 + i, filling 152 to 175, stored as a
     * 24-character string.
     */
    private void encodeAndSavePurposesConsent() {
        for(int i = 0; i < 24;) {
            if(purposesConsent.contains(++i)) {
                bits.setBit(151 + i);
            } else {
                bits.unsetBit(151 + i);
            }
        }
        String purposeConsentSection = bits.getBinaryString().substring(152,176);
        TCCMPStorage.setPurposeConsent(appContext,purposeConsentSection);
    }

    /**
     * Purpose i goes to bit 175 + i, filling 176 to 199, and those 24 characters are stored.
     */
    private void encodeAndSavePurposesLITransparency() {
        for(int i = 0; i < 24;) {
            if(purposesLITransparency.contains(++i)) {
                bits.setBit(175 + i);
            } else {
                bits.unsetBit(175 + i);
            }
        }
        String legitimateInterest = bits.getBinaryString().substring(176,200);
        TCCMPStorage.setPurposeLegitimateInterest(appContext,legitimateInterest);
    }

    /**
     * Writes the legitimate-interest section from the offset just after the header written by
     * build, and returns the offset after the section.
     */
    private int encodeAndSaveVendorLegitimateInterestSection(int nextBitOffset) {
        int lastBitIndex = 0;
        if(vendorLegitimateInterestSectionEncodingType == 1) {
            int sectionStart = nextBitOffset;
            // Range form: a 12-bit entry count, then each entry; lastBitIndex ends as 1 plus the
            // summed entry sizes and is the length of the stored substring, which starts right
            // after the count.
            nextBitOffset = bits.setInt(nextBitOffset, 12, vendorLegitimateInterestSectionEntries.size());
            lastBitIndex++;

            for(RangeEntryV2 r : this.vendorLegitimateInterestSectionEntries) {
                nextBitOffset = r.appendTo(bits, nextBitOffset);
                lastBitIndex += r.size();
            }
            saveVendorLegitimateInterest(sectionStart + 12,lastBitIndex);
        } else {
            lastBitIndex = vendorLegitimateInterestSectionMaxVendorId;
            // Bit-field form: vendor i goes to offset nextBitOffset + i - 1, so with the section
            // at 400 and max id 3, vendors 1 to 3 use 400 to 402 and 403 is returned.
            for(int i = 0; i < vendorLegitimateInterestSectionMaxVendorId;) {
                if(vendorLegitimateInterestSectionBitField.contains(++i)) {
                    bits.setBit(i - 1 + nextBitOffset);
                } else {
                    bits.unsetBit(i - 1 + nextBitOffset);
                }
            }
            saveVendorLegitimateInterest(nextBitOffset,lastBitIndex);
            nextBitOffset += vendorLegitimateInterestSectionMaxVendorId;
        }
        return nextBitOffset;
    }

    /**
     * The second parameter is a length, not an id: the stored string is that many characters from
     * the given offset.
     */
    private void saveVendorLegitimateInterest(int nextBitOffset, int vendorLegitimateInterestSectionMaxVendorId) {
        String vendorLegitimateInterestEnabled = bits.getBinaryString().substring(nextBitOffset,nextBitOffset + vendorLegitimateInterestSectionMaxVendorId);
        TCCMPStorage.setVendorLegitimateInterest(appContext,vendorLegitimateInterestEnabled);
    }

    /**
     * Writes the consent section from fixed offset 230 and returns the offset just past it for
     * build to continue from.
     */
    private int encodeAndSaveVendorConsentSection() {
        int lastBitIndex = 0;
        int nextBitOffset = 0;
        if(VendorConsentSectionEncodingType == 1) {
            // Range form: a 12-bit count at 230 and entries from 242 on; the stored substring
            // starts at 242 and is 1 plus the summed entry sizes long.
            nextBitOffset = bits.setInt(230, 12, vendorConsentSectionRangeEntries.size());
            lastBitIndex++;
            for(RangeEntryV2 r : this.vendorConsentSectionRangeEntries) {
                nextBitOffset = r.appendTo(bits, nextBitOffset);
                lastBitIndex += r.size();
            }
            saveVendorConsentSection(242,lastBitIndex);
        } else {
            // Bit-field form: vendor i goes to bit 229 + i, so vendor 1 is at 230, and with max id
            // 100 the section ends at 329 and 330 is returned.
            for(int i = 0; i < vendorConsentSectionMaxVendorId;) {
                if(vendorConsentSectionBitField.contains(++i)) {
                    bits.setBit(229 + i);
                } else {
                    bits.unsetBit(229 + i);
                }
            }
            nextBitOffset = 230 + vendorConsentSectionMaxVendorId;
            saveVendorConsentSection(230,vendorConsentSectionMaxVendorId);
        }
        return nextBitOffset;
    }

    /**
     * As in saveVendorLegitimateInterest, the second argument is a character count from the start
     * offset.
     */
    private void saveVendorConsentSection(int nextBitOffset, int vendorConsentSectionMaxVendorId) {
        String vendorConsentSection = bits.getBinaryString().substring(nextBitOffset,nextBitOffset + vendorConsentSectionMaxVendorId);
        TCCMPStorage.setVendorConsent(appContext,vendorConsentSection);
    }

    /**
     * consentRecordCreated is non-null here because checkInputs ran at the start of build; its
     * time is stored in milliseconds.
     */
    private void writeTCData() {
        TCCMPStorage.saveConsentString(appContext,this.consentString);
        TCCMPStorage.setPublisherCC(appContext,this.publisherCC);
        TCCMPStorage.setCMPSDKVersion(appContext,this.cmpVersion);
        TCCMPStorage.setPolicyVersion(appContext,this.tcfPolicyVersion);
        TCCMPStorage.setCreatedDate(appContext,this.consentRecordCreated.getTime());
    }


    /**
     * Sums the bit length of the whole string; the consent part includes the 230 header bits
     * before the vendor data.
     */
    private int getBitBufferSizeInBits() {
        int vendorConsentSectionLength;
        if(VendorConsentSectionEncodingType == 1) {
            // 242 is the 230 bits before the section plus the 12-bit range count.
            vendorConsentSectionLength = 242;
            for(RangeEntryV2 r : vendorConsentSectionRangeEntries) {
                vendorConsentSectionLength += r.size();
            }
        } else {
            vendorConsentSectionLength = 230 + vendorConsentSectionMaxVendorId;
        }
        int vendorLISectionLength;
        if(vendorLegitimateInterestSectionEncodingType == 1) {
            // 29 is the 16-bit max id, 1 encoding bit and 12-bit count; the bit-field form uses 17
            // for the first two.
            vendorLISectionLength = 29;
            for(RangeEntryV2 r : vendorLegitimateInterestSectionEntries) {
                vendorLISectionLength += r.size();
            }
        } else {
            vendorLISectionLength = 17 + vendorLegitimateInterestSectionMaxVendorId;
        }
        // Example: bit-field consent with max id 100 (330), bit-field legitimate interest with max
        // id 50 (67) and no restrictions (12) total 409 bits.
        int prSectionLength = 12;
        for(PubRestrictionEntry e : pubRestrictionEntries) {
            prSectionLength += e.size();
        }
        return vendorConsentSectionLength + vendorLISectionLength + prSectionLength;
    }

    /**
     * Throws CoreStringBuildException for the first missing or invalid input; the range lists are
     * checked only when their encoding type is 1.
     */
    private void checkInputs() {
        if(consentRecordCreated == null) throw new CoreStringBuildException("consentRecordCreated must be set");
        if(consentRecordLastUpdated == null) throw new CoreStringBuildException("consentRecordLastUpdated must be set");
        if(consentLanguage == null) throw new CoreStringBuildException("consentLanguage must be set");
        // vendorListVersion stays 0 unless set, so it must be set to a positive value.
        if(vendorListVersion <= 0) throw new CoreStringBuildException("Invalid value for vendorListVersion:" + vendorListVersion);
        if(publisherCC == null) throw new CoreStringBuildException("publisherCC is required");
        if(VendorConsentSectionEncodingType == 1) {
            if(vendorConsentSectionRangeEntries == null) throw new CoreStringBuildException("vendorConsentSectionRangeEntries entries must be set");
            for(RangeEntryV2 r : vendorConsentSectionRangeEntries) {
                if(!r.valid(vendorConsentSectionMaxVendorId)) throw new CoreStringBuildException("Invalid range entries found in vendorConsentSectionRangeEntries");
            }
        }
        if(vendorLegitimateInterestSectionEncodingType == 1) {
            if(vendorLegitimateInterestSectionEntries == null) throw new CoreStringBuildException("vendorLegitimateInterestSectionEntries must be set");
            for(RangeEntryV2 r : vendorLegitimateInterestSectionEntries) {
                if(!r.valid(vendorLegitimateInterestSectionMaxVendorId)) throw new CoreStringBuildException("Invalid range entries found in vendorLegitimateInterestSectionEntries");
            }
        }

        // Restriction entries are validated against the consent section's max vendor id, not the
        // legitimate-interest one.
        for(PubRestrictionEntry e : pubRestrictionEntries) {
            if(!e.valid(vendorConsentSectionMaxVendorId)) throw new CoreStringBuildException("Invalid PubRestricionEntry found in pubRestrictionEntries");
        }
    }
}
