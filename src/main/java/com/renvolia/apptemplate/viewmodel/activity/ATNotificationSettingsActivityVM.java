/*
 * begin reads the language strings, title, description and primary colour from the application. It
 * builds one row view model per notification topic and then binds the view once.
 */
package com.renvolia.apptemplate.viewmodel.activity;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM;

import java.util.ArrayList;
import java.util.List;

/** The notification categories page: one row per topic the user may switch. */
public class ATNotificationSettingsActivityVM extends ATActivityVM<ATNotificationSettingsActivityVM.ViewInterface> {

    public interface ViewInterface extends ATActivityVM.ViewInterface<ATNotificationSettingsActivityVM> {
    }

    @Bindable public ATLanguages.Language.Strings strings;
    public String title, description;
    /**
     * Filled by begin; each call appends a full new set of rows without clearing the old ones.
     */
    public final List<ATCategoryRowVM> rows = new ArrayList<>();

    public void begin(ATApplication atApp) {
        strings = atApp.getLanguageStrings();
        title = atApp.pushTopicsScreenTitle();
        description = atApp.getStartUpManager().pushTopicsScreenDescription();
        // Parsed once and shared by every row; a missing or unreadable primary colour gives black.
        Integer checkColor = ATViewUtils.parseColor(atApp.getPrimaryColor());
        for (com.renvolia.apptemplate.manager.notification.ATNotificationManager.NotificationTopic topic : atApp.getNotificationCategoryTopics())
            rows.add(new ATCategoryRowVM(topic, checkColor));
        // Runs after the rows are built, so the view binds the complete list.
        bindData();
    }

    @Override
    protected void doClearDown() {
    }
}
