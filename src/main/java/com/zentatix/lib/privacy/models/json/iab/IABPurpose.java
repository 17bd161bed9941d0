/*
 * Category subclass whose type code is 0.
 */
package com.zentatix.lib.privacy.models.json.iab;

public class IABPurpose extends IABCategory {
    /**
     * Used as a case label in IABVendor.containsCategory, so it must stay a distinct compile-time
     * constant.
     */
    public static final int type = 0;

    public IABPurpose(Integer id, String name, String description, String descriptionLegal) {
        super(id, name, description, descriptionLegal);
    }

    @Override
    public int getCategoryType() {
        return type;
    }
}
