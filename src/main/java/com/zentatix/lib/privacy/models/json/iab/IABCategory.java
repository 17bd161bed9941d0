/*
 * Abstract base for categories that carry an id, a name and two description strings. Instances
 * sort by id, and each subclass reports a fixed type code that IABVendor.containsCategory uses to
 * pick which id list to search.
 */
package com.zentatix.lib.privacy.models.json.iab;

public abstract class IABCategory implements Comparable<IABCategory> {
    private Integer id;
    private String name;
    private String description;
    private String descriptionLegal;

    protected IABCategory(Integer _id, String _name, String _description, String _descriptionLegal) {
        id = _id;
        name = _name;
        description = _description;
        descriptionLegal = _descriptionLegal;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescriptionLegal() {
        return descriptionLegal;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int compareTo(IABCategory category) {
        // Compares the Integer ids numerically, so id 2 sorts before id 10 and ascending order
        // follows the numbers rather than the text.
        return getId().compareTo(category.getId());
    }

    /**
     * Each subclass returns its own static type constant: 0, 1, 2 or 3.
     */
    public abstract int getCategoryType();
}
