/** Stand-in for the Cast framework's CastMediaOptions: whether Cast builds its own media session and notification. */
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private final boolean mediaSessionEnabled;
    private final NotificationOptions notificationOptions;

    private CastMediaOptions(boolean mediaSessionEnabled, NotificationOptions notificationOptions) {
        this.mediaSessionEnabled = mediaSessionEnabled;
        this.notificationOptions = notificationOptions;
    }

    public boolean getMediaSessionEnabled() {
        return mediaSessionEnabled;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    /**
     * Takes only these two options, while the Cast framework's builder also sets others, such as
     * the expanded controller activity.
     */
    public static final class Builder {
        private boolean mediaSessionEnabled = true;
        private NotificationOptions notificationOptions;

        public Builder setMediaSessionEnabled(boolean enabled) {
            this.mediaSessionEnabled = enabled;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(mediaSessionEnabled, notificationOptions);
        }
    }
}
