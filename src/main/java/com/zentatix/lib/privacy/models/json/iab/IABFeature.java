/*
 * Category subclass whose type code is 2.
 */
package com.zentatix.lib.privacy.models.json.iab;

public class IABFeature extends IABCategory {
    /**
     * Used as a case label in IABVendor.containsCategory, so it must stay a distinct compile-time
     * constant.
     */
    public static final int type = 2;

    public IABFeature(Integer id, String name, String description, String descriptionLegal) {
        super(id, name, description, descriptionLegal);
    }

    @Override
    public int getCategoryType() {
        return type;
    }
}
