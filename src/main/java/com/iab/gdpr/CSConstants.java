/*
 * Holds bit widths and bit offsets for the fields of TC consent segments. Each offset is the
 * previous field's offset plus its width, so the fields of a segment lie end to end. The core
 * segment starts at bit 0. The out-of-band and publisher segments each restart at bit 0 with a
 * 3-bit segment type. Changing any width shifts every later offset in the same chain.
 */
package com.iab.gdpr;

/**
 * A class with no state and collection of static constants that are used in bit manipulation
 * operations.  Please search GDPR docs for the location of the data the numbers relate to.
 *
 */

public class CSConstants {

    public static final int TCFVersion= 2;

    // Base segment constants.
    public static final int VERSION_BIT_OFFSET = 0;
    /**
     * The 6-bit version occupies bits 0–5, so the created field starts at bit 6.
     */
    public static final int VERSION_BIT_SIZE = 6;
    public static final int CREATED_BIT_OFFSET = VERSION_BIT_OFFSET + VERSION_BIT_SIZE;
    public static final int CREATED_BIT_SIZE = 36;
    /**
     * Worked offsets: created 6 + 36 puts updated at 42, and updated 42 + 36 puts the CMP id at
     * 78.
     */
    public static final int UPDATED_BIT_OFFSET = CREATED_BIT_OFFSET + CREATED_BIT_SIZE;
    public static final int UPDATED_BIT_SIZE = 36;
    public static final int CMP_ID_OFFSET = UPDATED_BIT_OFFSET + UPDATED_BIT_SIZE;
    public static final int CMP_ID_SIZE = 12;
    public static final int CMP_VERSION_OFFSET = CMP_ID_OFFSET + CMP_ID_SIZE;
    public static final int CMP_VERSION_SIZE = 12;
    /**
     * Continuing the sum: the CMP version is at 90, the screen at 102, the language at 108, the
     * vendor list version at 120 and the policy version at 132.
     */
    public static final int CONSENT_SCREEN_SIZE_OFFSET = CMP_VERSION_OFFSET + CMP_VERSION_SIZE;
    public static final int CONSENT_SCREEN_SIZE = 6;
    public static final int CONSENT_LANGUAGE_OFFSET = CONSENT_SCREEN_SIZE_OFFSET + CONSENT_SCREEN_SIZE;
    public static final int CONSENT_LANGUAGE_SIZE = 12;
    public static final int VENDOR_LIST_VERSION_OFFSET = CONSENT_LANGUAGE_OFFSET + CONSENT_LANGUAGE_SIZE;
    public static final int VENDOR_LIST_VERSION_SIZE = 12;
    public static final int TCPOLICY_VERSION_OFFSET = VENDOR_LIST_VERSION_OFFSET + VENDOR_LIST_VERSION_SIZE;
    public static final int TCPOLICY_VERSION_SIZE = 6;
    public static final int IS_SERVICE_SPECIFIC_OFFSET = TCPOLICY_VERSION_OFFSET + TCPOLICY_VERSION_SIZE;
    public static final int IS_SERVICE_SPECIFIC_SIZE = 1;
    public static final int USE_NON_STANDARD_STACKS_OFFSET = IS_SERVICE_SPECIFIC_OFFSET + IS_SERVICE_SPECIFIC_SIZE;
    public static final int USE_NON_STANDARD_STACKS_SIZE = 1;
    /**
     * The two 1-bit flags sit at 138 and 139, so special features start at 140 and purpose
     * consents at 152.
     */
    public static final int SPECIAL_FEATURES_OPT_INS_OFFSET = USE_NON_STANDARD_STACKS_OFFSET + USE_NON_STANDARD_STACKS_SIZE;
    public static final int SPECIAL_FEATURES_OPT_INS_SIZE = 12;
    public static final int PURPOSES_CONSENT_OFFSET = SPECIAL_FEATURES_OPT_INS_OFFSET + SPECIAL_FEATURES_OPT_INS_SIZE;
    public static final int PURPOSES_CONSENT_SIZE = 24;
    public static final int PURPOSES_LIT_TRANSPARENCY_OFFSET = PURPOSES_CONSENT_OFFSET + PURPOSES_CONSENT_SIZE;
    public static final int PURPOSES_LIT_TRANSPARENCY_SIZE = 24;
    /**
     * Purpose legitimate-interest bits span 176–199, which leaves the 1-bit purpose-one flag at
     * 200 and the publisher country code at 201.
     */
    public static final int PURPOSE_ONE_TREATMENT_OFFSET = PURPOSES_LIT_TRANSPARENCY_OFFSET + PURPOSES_LIT_TRANSPARENCY_SIZE;
    public static final int PURPOSE_ONE_TREATMENT_SIZE = 1;
    public static final int PUBLISHER_CC_OFFSET = PURPOSE_ONE_TREATMENT_OFFSET + PURPOSE_ONE_TREATMENT_SIZE;
    public static final int PUBLISHER_CC_SIZE = 12;
    public static final int VCS_MAX_VENDOR_ID_OFFSET = PUBLISHER_CC_OFFSET + PUBLISHER_CC_SIZE;
    public static final int VCS_MAX_VENDOR_ID_SIZE = 16;
    /**
     * The 16-bit max vendor id spans 213–228, so the encoding-type bit sits at 229; its width
     * appears here as a literal 1 rather than a SIZE constant.
     */
    public static final int VCS_ENCODING_TYPE_OFFSET = VCS_MAX_VENDOR_ID_OFFSET + VCS_MAX_VENDOR_ID_SIZE;
    /**
     * The entry count and the bitfield both start at 230, right after the encoding bit. Which of
     * them is present depends on that bit, so the two offsets are alternatives, not adjacent
     * fields.
     */
    public static final int VCS_NUM_ENTRIES_OFFSET = VCS_ENCODING_TYPE_OFFSET + 1;
    public static final int VCS_BITFIELD_OFFSET = VCS_ENCODING_TYPE_OFFSET + 1;
    /**
     * The 13 is the encoding bit plus a 12-bit entry count, so range entries start at 242, which
     * is 230 + 12.
     */
    public static final int VCS_RANGE_ENTRY_OFFSET = VCS_ENCODING_TYPE_OFFSET + 13;

    /**
     * The out-of-band chain counts from bit 0 of its own segment: type at 0–2, max vendor id at
     * 3–18, encoding bit at 19.
     */
    public static final int OOB_SEGMENT_TYPE_OFFSET = 0;
    public static final int OOB_SEGMENT_TYPE_SIZE = 3;
    public static final int OOB_MAX_VENDOR_ID_OFFSET = OOB_SEGMENT_TYPE_OFFSET + OOB_SEGMENT_TYPE_SIZE;
    public static final int OOB_MAX_VENDOR_ID_SIZE = 16;
    public static final int OOB_RANGE_ENCODING_OFFSITE = OOB_MAX_VENDOR_ID_OFFSET + OOB_MAX_VENDOR_ID_SIZE;
    public static final int OOB_RANGE_ENCODING_SIZE = 1;
    /**
     * As in the core segment, the bitfield and the entry count both begin at bit 20, and range
     * entries follow the 12-bit count at bit 32.
     */
    public static final int OOB_BITFIELD_OFFSET = OOB_RANGE_ENCODING_OFFSITE + OOB_RANGE_ENCODING_SIZE;
    public static final int OOB_RANGE_NUM_ENTRIES_OFFSET = OOB_RANGE_ENCODING_OFFSITE + OOB_RANGE_ENCODING_SIZE;
    public static final int OOB_RANGE_NUM_ENTRIES_SIZE = 12;
    public static final int OOB_RANGE_ENTRIES_OFFSET = OOB_RANGE_NUM_ENTRIES_OFFSET + OOB_RANGE_NUM_ENTRIES_SIZE;


    // Publisher segment.
    public static final int PUBlLISHER_SEGMENT_TYPE_OFFSET = 0;
    public static final int PUBlLISHER_SEGMENT_TYPE_SIZE = 3;
    /**
     * This is a content value of the 3-bit type field, not a width; a 3-bit field can hold 0–7.
     */
    public static final int PUBlLISHER_SEGMENT_TYPE_VALUE = 3;
    /**
     * Publisher chain: purpose consents span bits 3–26, legitimate interests span 27–50, and the
     * custom purpose count starts at 51.
     */
    public static final int PUBlLISHER_SEGMENT_PUB_PURPOSE_CONSENT_OFFSET = PUBlLISHER_SEGMENT_TYPE_OFFSET + PUBlLISHER_SEGMENT_TYPE_SIZE;
    public static final int PUBlLISHER_SEGMENT_PUB_PURPOSE_CONSENT_SIZE = 24;
    public static final int PUBlLISHER_SEGMENT_PUB_LIT_TRANS_OFFSET = PUBlLISHER_SEGMENT_PUB_PURPOSE_CONSENT_OFFSET + PUBlLISHER_SEGMENT_PUB_PURPOSE_CONSENT_SIZE;
    public static final int PUBlLISHER_SEGMENT_PUB_LIT_TRANS_SIZE = 24;
    public static final int PUBlLISHER_SEGMENT_NUM_CUSTOM_PURPOSES_OFFSET = PUBlLISHER_SEGMENT_PUB_LIT_TRANS_OFFSET + PUBlLISHER_SEGMENT_PUB_LIT_TRANS_SIZE;
    public static final int PUBlLISHER_SEGMENT_NUM_CUSTOM_PURPOSES_SIZE = 6;
    /**
     * These are type-field values for the two out-of-band segment kinds, distinct from the
     * publisher value 3.
     */
    public static final int OOB_SEGMENT_VENDORS_DISCLOSED_VALUE =1;
    public static final int OOB_SEGMENT_VENDORS_ALLOWED_VALUE =2;

    // Generic constants.
    public static final int VENDOR_ID_SIZE = 16;
    public static final int PURPOSE_ID_SIZE = 6;
    public static final int NUM_PUB_RESTRICTIONS_SIZE = 12;
    public static final int RESTRICTION_TYPE_SIZE = 2;
    public static final int RANGE_ENCODING_TYPE_SIZE = 1;
    public static final int NUM_ENTRIES_SIZE = 12;
    /**
     * This is a value of the 1-bit encoding-type field rather than a width; 1 selects the range
     * form.
     */
    public static final int VENDOR_ENCODING_RANGE = 1;
    public static final int RANGE_NUM_ENTRIES_SIZE = 12;
    public static final int RANGE_ENTRIES_SIZE =12;

}
