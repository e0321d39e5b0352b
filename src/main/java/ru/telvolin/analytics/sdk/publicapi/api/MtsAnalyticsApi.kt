package ru.telvolin.analytics.sdk.publicapi.api

import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/**
 * Public face of one MtsAnalytics instance (one flowId): events are stored on the device first
 * and sent to the collector in batches.
 */
public interface MtsAnalyticsApi {
    /**
     * Stores an event named [eventName] with its [params]; it is sent with the next batch.
     */
    public fun track(eventName: String, params: Map<String, String>)

    /**
     * Stores a screen view; later events of the same session carry [screenName].
     */
    public fun trackScreen(screenName: String, params: Map<String, String> = emptyMap())

    /**
     * Applies the log level, timeouts and storage limit of [config] to this instance.
     */
    public fun updateConfig(config: MtsAnalyticsConfig2)

    /**
     * Sends everything stored now instead of waiting for the next period.
     */
    public fun flush()
}
