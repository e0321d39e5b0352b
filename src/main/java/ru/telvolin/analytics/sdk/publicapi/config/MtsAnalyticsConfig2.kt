/*
 * Holds one immutable set of analytics settings, and the only way to create it is through Builder.
 * The builder starts from fixed defaults and the companion constants, and each setter overwrites
 * one field and returns the same builder for chaining. build checks three fields and only then
 * calls the private constructor, so every instance has passed those checks.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/**
 * Settings of one MtsAnalytics instance; [flowId] names the instance and its event stream.
 * A null [collectorUrl] means the URL from the asset mtsAnalytics.properties.
 */
public class MtsAnalyticsConfig2 private constructor(
    public val flowId: String,
    public val logLevel: LogLevel2,
    public val loggerDelegate: LoggerDelegate?,
    public val crashReportingEnabled: Boolean,
    public val networkTrafficEnabled: Boolean,
    public val activeTimeout: Long,
    public val backgroundTimeout: Long,
    public val eventStorageLimit: Int,
    public val sendPeriod: Long,
    public val batchSize: Int,
    public val collectorUrl: String?,
) {
    /**
     * Lists every property except loggerDelegate.
     */
    override fun toString(): String =
        "MtsAnalyticsConfig2(flowId=$flowId, logLevel=$logLevel, crashReportingEnabled=$crashReportingEnabled, " +
            "networkTrafficEnabled=$networkTrafficEnabled, activeTimeout=$activeTimeout, " +
            "backgroundTimeout=$backgroundTimeout, eventStorageLimit=$eventStorageLimit, sendPeriod=$sendPeriod, " +
            "batchSize=$batchSize, collectorUrl=$collectorUrl)"

    /**
     * The builder is mutable and can be reused. Calling build again after more setters yields a
     * new, separate config, and configs built earlier keep their values.
     */
    public class Builder(private val flowId: String) {
        private var logLevel: LogLevel2 = LogLevel2.OFF
        private var loggerDelegate: LoggerDelegate? = null
        private var crashReportingEnabled: Boolean = false
        private var networkTrafficEnabled: Boolean = true
        private var activeTimeout: Long = DEFAULT_ACTIVE_TIMEOUT
        private var backgroundTimeout: Long = DEFAULT_BACKGROUND_TIMEOUT
        private var eventStorageLimit: Int = DEFAULT_EVENT_STORAGE_LIMIT
        private var sendPeriod: Long = DEFAULT_SEND_PERIOD
        private var batchSize: Int = DEFAULT_BATCH_SIZE
        private var collectorUrl: String? = null

        public fun setLogLevel(logLevel: LogLevel2): Builder = apply { this.logLevel = logLevel }

        public fun setLoggerDelegate(loggerDelegate: LoggerDelegate?): Builder =
            apply { this.loggerDelegate = loggerDelegate }

        public fun setCrashReportingEnabled(enabled: Boolean): Builder = apply { crashReportingEnabled = enabled }

        /**
         * When false, events are stored but nothing is sent.
         */
        public fun setNetworkTrafficEnabled(enabled: Boolean): Builder = apply { networkTrafficEnabled = enabled }

        /**
         * Milliseconds without events after which the next event opens a new session.
         */
        public fun setActiveTimeout(timeout: Long): Builder = apply { activeTimeout = timeout }

        public fun setBackgroundTimeout(timeout: Long): Builder = apply { backgroundTimeout = timeout }

        /**
         * Most events kept on the device; the oldest are dropped first.
         */
        public fun setEventStorageLimit(limit: Int): Builder = apply { eventStorageLimit = limit }

        /**
         * Milliseconds between automatic sends.
         */
        public fun setSendPeriod(period: Long): Builder = apply { sendPeriod = period }

        public fun setBatchSize(size: Int): Builder = apply { batchSize = size }

        public fun setCollectorUrl(url: String?): Builder = apply { collectorUrl = url }

        /**
         * Checks run in the order written and throw IllegalArgumentException at the first failure.
         * A flowId of "  " fails before a limit of 0 is looked at. sendPeriod, both timeouts and
         * collectorUrl are copied without checks.
         */
        public fun build(): MtsAnalyticsConfig2 {
            require(flowId.isNotBlank()) { "flowId must not be blank" }
            require(eventStorageLimit > 0) { "eventStorageLimit must be positive" }
            require(batchSize > 0) { "batchSize must be positive" }
            return MtsAnalyticsConfig2(
                flowId = flowId,
                logLevel = logLevel,
                loggerDelegate = loggerDelegate,
                crashReportingEnabled = crashReportingEnabled,
                networkTrafficEnabled = networkTrafficEnabled,
                activeTimeout = activeTimeout,
                backgroundTimeout = backgroundTimeout,
                eventStorageLimit = eventStorageLimit,
                sendPeriod = sendPeriod,
                batchSize = batchSize,
                collectorUrl = collectorUrl,
            )
        }
    }

    public companion object {
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, thirty minutes. 30 * 60 is an Int; multiplying by 1000L
         * makes the result a Long.
         */
        public const val DEFAULT_ACTIVE_TIMEOUT: Long = 30 * 60 * 1000L
        /**
         * 5 * 60 * 1000 = 300,000 ms, five minutes.
         */
        public const val DEFAULT_BACKGROUND_TIMEOUT: Long = 5 * 60 * 1000L
        public const val DEFAULT_EVENT_STORAGE_LIMIT: Int = 5000
        /**
         * 30 * 1000 = 30,000 ms, thirty seconds between automatic sends.
         */
        public const val DEFAULT_SEND_PERIOD: Long = 30 * 1000L
        public const val DEFAULT_BATCH_SIZE: Int = 100
    }
}
