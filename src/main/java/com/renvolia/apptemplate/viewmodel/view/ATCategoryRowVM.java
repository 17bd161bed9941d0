/*
 * Binds one notification topic as a row whose title is the topic's name; a click asks the
 * notification manager singleton to flip that topic's enabled state.
 */
package com.renvolia.apptemplate.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvolia.apptemplate.manager.notification.ATNotificationManager;

/** One notification category: a tap switches its topic on or off. */
public class ATCategoryRowVM extends BaseObservable {

    @Bindable public final ATNotificationManager.NotificationTopic category;
    @Bindable public String title;
    @Bindable public Integer checkColor;

    public ATCategoryRowVM(ATNotificationManager.NotificationTopic category, Integer checkColor) {
        this.category = category;
        this.title = category.name;
        this.checkColor = checkColor;
    }

    public void onClick() {
        // A null enabled value counts as off, so the first tap on an unset topic turns it on.
        ATNotificationManager.getInstance().setTopicEnabled(category, !Boolean.TRUE.equals(category.enabled.get()));
    }
}
