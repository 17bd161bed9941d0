/*
 * Holds one area row for data binding: the title is the area's name copied once at construction,
 * while the selection flag can change later and notify the binding.
 */
package com.renvolia.apptemplate.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.model.startup.ATStartup;

/** One area of the areas page; the chosen one shows its tick. */
public class ATAreaRowVM extends BaseObservable {

    public final ATStartup.AreaConfig.Area area;
    @Bindable public String title;
    @Bindable public Integer checkColor;
    @Bindable public Boolean isSelected;

    /**
     * area must be non-null, since its name is read here.
     */
    public ATAreaRowVM(ATStartup.AreaConfig.Area area, Integer checkColor, boolean selected) {
        this.area = area;
        this.title = area.name;
        this.checkColor = checkColor;
        this.isSelected = selected;
    }

    /**
     * Only isSelected notifies; title and checkColor stay as built.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(BR.isSelected);
    }
}
