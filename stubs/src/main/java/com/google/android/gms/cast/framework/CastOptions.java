/** Stand-in for the Cast framework's CastOptions: the options an OptionsProvider builds. */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private final String receiverApplicationId;
    private final CastMediaOptions castMediaOptions;
    private final boolean remoteToLocalEnabled;
    private final boolean resumeSavedSession;
    private final boolean stopReceiverApplicationWhenEndingSession;

    private CastOptions(Builder builder) {
        this.receiverApplicationId = builder.receiverApplicationId;
        this.castMediaOptions = builder.castMediaOptions;
        this.remoteToLocalEnabled = builder.remoteToLocalEnabled;
        this.resumeSavedSession = builder.resumeSavedSession;
        this.stopReceiverApplicationWhenEndingSession = builder.stopReceiverApplicationWhenEndingSession;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public boolean getRemoteToLocalEnabled() {
        return remoteToLocalEnabled;
    }

    public boolean getResumeSavedSession() {
        return resumeSavedSession;
    }

    public boolean getStopReceiverApplicationWhenEndingSession() {
        return stopReceiverApplicationWhenEndingSession;
    }

    /**
     * Takes only these five settings; the real builder also accepts others, such as launch options
     * and supported namespaces, which cannot be set through this one.
     */
    public static final class Builder {
        private String receiverApplicationId;
        private CastMediaOptions castMediaOptions;
        private boolean remoteToLocalEnabled;
        private boolean resumeSavedSession = true;
        private boolean stopReceiverApplicationWhenEndingSession;

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public Builder setRemoteToLocalEnabled(boolean remoteToLocalEnabled) {
            this.remoteToLocalEnabled = remoteToLocalEnabled;
            return this;
        }

        public Builder setResumeSavedSession(boolean resumeSavedSession) {
            this.resumeSavedSession = resumeSavedSession;
            return this;
        }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
            this.stopReceiverApplicationWhenEndingSession = stop;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(this);
        }
    }
}
