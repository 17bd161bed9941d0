package com.renvolia.apptemplate.manager.notification;

import androidx.databinding.ObservableField;

import com.renvolia.apptemplate.model.startup.ATStartup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Push topics: the app area's topic and each feed's topic; the user may switch categories off. The
 * subscribed set is what push delivery follows. Also holds the notification that launched the app.
 */
public class ATNotificationManager {

    public interface TopicSubscriptionCallback {
        void onComplete(boolean success);
    }

    public static class NotificationTopic {
        public final String name, topicId;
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

    private static ATNotificationManager instance;

    private final Set<String> subscribedTopics = new LinkedHashSet<>();
    private final List<NotificationTopic> topics = new ArrayList<>();
    private PendingNotificationData pendingNotificationData;

    public static synchronized ATNotificationManager getInstance() {
        if (instance == null) instance = new ATNotificationManager();
        return instance;
    }

    /** Topics for the area and each feed that names one; enabled ones are subscribed. */
    public void initTopics(ATStartup.AreaConfig.Area area, List<ATStartup.Station.Feature.Feed> feeds) {
        topics.clear();
        if (area != null && area.firebaseTopicId != null) topics.add(new NotificationTopic(area.name, area.firebaseTopicId));
        for (ATStartup.Station.Feature.Feed feed : feeds) topics.add(new NotificationTopic(feed.title, feed.firebaseTopicId));
        restoreNotificationSubscriptions();
    }

    public List<NotificationTopic> getTopics() {
        return topics;
    }

    public Set<String> getSubscribedTopics() {
        return subscribedTopics;
    }

    public void subscribeToTopic(String topicId, TopicSubscriptionCallback callback, boolean persist) {
        boolean ok = topicId != null && subscribedTopics.add(topicId);
        if (callback != null) callback.onComplete(ok);
    }

    public void unsubscribeFromTopic(String topicId, TopicSubscriptionCallback callback, boolean persist) {
        boolean ok = subscribedTopics.remove(topicId);
        if (callback != null) callback.onComplete(ok);
    }

    /** A category switched by the user: its topic follows at once. */
    public void setTopicEnabled(NotificationTopic topic, boolean enabled) {
        topic.enabled.set(enabled);
        if (enabled) subscribeToTopic(topic.topicId, null, true);
        else unsubscribeFromTopic(topic.topicId, null, true);
    }

    public void unsubscribeFromAllTopics() {
        subscribedTopics.clear();
    }

    public void restoreNotificationSubscriptions() {
        for (NotificationTopic topic : topics) if (Boolean.TRUE.equals(topic.enabled.get())) subscribeToTopic(topic.topicId, null, false);
    }

    public void setPendingNotificationData(PendingNotificationData data) {
        pendingNotificationData = data;
    }

    public PendingNotificationData getPendingNotificationData() {
        return pendingNotificationData;
    }
}
