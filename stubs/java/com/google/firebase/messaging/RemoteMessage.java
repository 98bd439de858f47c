// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): a push message, built by
// the host with RemoteMessage.Builder.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a message id, an optional title-and-body notification and a data map copied when built;
 * unlike the real Firebase RemoteMessage.Builder, this builder takes no recipient argument and can
 * set the notification directly.
 */
public final class RemoteMessage {

    private final String messageId;
    private final Notification notification;
    private final Map<String, String> data;

    private RemoteMessage(String messageId, Notification notification, Map<String, String> data) {
        this.messageId = messageId;
        this.notification = notification;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * @return the notification part, or null for a data-only message
     */
    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static final class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static final class Builder {

        private String messageId;
        private Notification notification;
        private final Map<String, String> data = new HashMap<>();

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(messageId, notification, new HashMap<>(data));
        }
    }
}
