/*
 * Category subclass whose type code is 3.
 */
package com.zentatix.lib.privacy.models.json.iab;

public class IABSpecialFeature extends IABCategory {
    /**
     * Used as a case label in IABVendor.containsCategory, so it must stay a distinct compile-time
     * constant.
     */
    public static final int type = 3;

    public IABSpecialFeature(Integer id, String name, String description, String descriptionLegal) {
        super(id, name, description, descriptionLegal);
    }

    @Override
    public int getCategoryType() {
        return type;
    }
}
