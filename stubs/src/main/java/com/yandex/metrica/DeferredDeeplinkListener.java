/*
 * Callbacks for a deferred deep link or for one of four described errors.
 */
package com.yandex.metrica;

/**
 * Stand-in for AppMetrica's deferred deep link callback.
 */
public interface DeferredDeeplinkListener {
    enum Error {
        NOT_A_FIRST_LAUNCH("Deferred deeplink can be obtained only on the first launch"),
        PARSE_ERROR("Referrer could not be parsed"),
        NO_REFERRER("No referrer was found"),
        UNKNOWN("Unknown error");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    void onDeeplinkLoaded(String deeplink);

    void onError(Error error, String referrer);
}
