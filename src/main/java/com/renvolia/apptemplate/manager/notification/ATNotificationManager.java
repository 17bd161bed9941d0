/*
 * Keeps the push topics for the app's area and feeds and what Firebase Messaging is subscribed to.
 * initTopics builds the topic list and sets each topic's enabled flag from settings; every
 * subscribe or unsubscribe goes through follow, which changes subscribedTopics only after Firebase
 * reports success. A choice made by the user is stored under TOPIC_SETTING plus the topic id,
 * while unsubscribeFromAllTopics stores nothing, so restoreNotificationSubscriptions can later
 * bring back exactly the enabled topics. It also holds the notification data that launched the app
 * until it is read.
 */
package com.renvolia.apptemplate.manager.notification;

import androidx.databinding.ObservableField;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.model.Settings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Push topics: the app area's topic and each feed's topic; the user may switch categories off. The
 * subscribed set is what push delivery follows: subscriptions go through Firebase Messaging, and a
 * persisted choice is stored in the app's settings and restored at start. Also holds the
 * notification that launched the app.
 */
public class ATNotificationManager {

    public interface TopicSubscriptionCallback {
        void onComplete(boolean success);
    }

    public static class NotificationTopic {
        public final String name, topicId;
        /**
         * Starts as true; initTopics overwrites it from the stored choice.
         */
        public final ObservableField<Boolean> enabled = new ObservableField<>(true);

        public NotificationTopic(String name, String topicId) {
            this.name = name;
            this.topicId = topicId;
        }
    }

    public static class PendingNotificationData {
        public final String type, url, id;

        public PendingNotificationData(String type, String url, String id) {
            this.type = type;
            this.url = url;
            this.id = id;
        }
    }

    /**
     * Settings key prefix; a topic id "news" is stored under "notification_topic_news".
     */
    private static final String TOPIC_SETTING = "notification_topic_";
    private static ATNotificationManager instance;

    private final Set<String> subscribedTopics = new LinkedHashSet<>();
    private final List<NotificationTopic> topics = new ArrayList<>();
    private PendingNotificationData pendingNotificationData;

    public static synchronized ATNotificationManager getInstance() {
        if (instance == null) instance = new ATNotificationManager();
        return instance;
    }

    /** Topics for the area and each feed that names one, with their stored choices; enabled ones are subscribed while notifications are on. */
    public void initTopics(ATStartup.AreaConfig.Area area, List<ATStartup.Station.Feature.Feed> feeds) {
        // Clearing stops repeated calls from duplicating topics; subscribedTopics is not cleared,
        // so topics from an earlier call remain subscribed.
        topics.clear();
        if (area != null && area.firebaseTopicId != null) topics.add(new NotificationTopic(area.name, area.firebaseTopicId));
        // feeds must be non-null, since the loop dereferences it; feeds without a topic id are
        // skipped.
        for (ATStartup.Station.Feature.Feed feed : feeds) if (feed.firebaseTopicId != null) topics.add(new NotificationTopic(feed.title, feed.firebaseTopicId));
        Settings settings = ATApplication.getInstance().settings;
        // No stored key means enabled; otherwise the stored boolean decides. Example: no key gives
        // true, and a stored false gives false.
        for (NotificationTopic topic : topics) topic.enabled.set(!settings.contains(TOPIC_SETTING + topic.topicId) || settings.getBoolean(TOPIC_SETTING + topic.topicId));
        if (ATApplication.getInstance().pushNotificationsEnabled()) restoreNotificationSubscriptions();
    }

    public List<NotificationTopic> getTopics() {
        return topics;
    }

    public Set<String> getSubscribedTopics() {
        return subscribedTopics;
    }

    public void subscribeToTopic(String topicId, TopicSubscriptionCallback callback, boolean persist) {
        follow(topicId, true, callback, persist);
    }

    public void unsubscribeFromTopic(String topicId, TopicSubscriptionCallback callback, boolean persist) {
        follow(topicId, false, callback, persist);
    }

    /** Asks Firebase Messaging; once it answers, the subscribed set follows and a persisted choice is stored. */
    private void follow(String topicId, boolean subscribe, TopicSubscriptionCallback callback, boolean persist) {
        if (topicId == null) {
            if (callback != null) callback.onComplete(false);
            return;
        }
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        (subscribe ? messaging.subscribeToTopic(topicId) : messaging.unsubscribeFromTopic(topicId)).addOnCompleteListener(Runnable::run, task -> {
            // ok is false when the set already matched, for example subscribing a topic that is
            // already in it, even though Firebase succeeded.
            boolean ok = task.isSuccessful() && (subscribe ? subscribedTopics.add(topicId) : subscribedTopics.remove(topicId));
            // The choice is stored on any Firebase success, whether or not the set changed.
            if (task.isSuccessful() && persist) {
                Settings settings = ATApplication.getInstance().settings;
                settings.set(TOPIC_SETTING + topicId, subscribe);
                settings.saveAsync();
            }
            if (callback != null) callback.onComplete(ok);
        });
    }

    /** A category switched by the user: its topic follows at once. */
    public void setTopicEnabled(NotificationTopic topic, boolean enabled) {
        // The flag changes at once and is not rolled back if Firebase fails.
        topic.enabled.set(enabled);
        if (enabled) subscribeToTopic(topic.topicId, null, true);
        else unsubscribeFromTopic(topic.topicId, null, true);
    }

    /** Notifications switched off: every topic is left, the stored choices stay. */
    public void unsubscribeFromAllTopics() {
        // Iterates over a copy because each completion removes from subscribedTopics and may run
        // while this loop is still going.
        for (String topicId : new ArrayList<>(subscribedTopics)) unsubscribeFromTopic(topicId, null, false);
    }

    public void restoreNotificationSubscriptions() {
        // Boolean.TRUE.equals treats a null flag as disabled without unboxing it.
        for (NotificationTopic topic : topics) if (Boolean.TRUE.equals(topic.enabled.get())) subscribeToTopic(topic.topicId, null, false);
    }

    public void setPendingNotificationData(PendingNotificationData data) {
        pendingNotificationData = data;
    }

    public PendingNotificationData getPendingNotificationData() {
        return pendingNotificationData;
    }
}
