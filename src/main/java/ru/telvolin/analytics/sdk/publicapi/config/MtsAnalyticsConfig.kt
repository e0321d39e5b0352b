package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/**
 * First config version; MTSAnalytics converts it with toV2().
 */
@Deprecated(message = "Please use: ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2")
public class MtsAnalyticsConfig(
    public val flowId: String,
    public val logLevel: LogLevel = LogLevel.OFF,
    public val loggerDelegate: LoggerDelegate? = null,
    public val crashReportingEnabled: Boolean = false,
    public val networkTrafficEnabled: Boolean = true,
    public val activeTimeout: Long = MtsAnalyticsConfig2.DEFAULT_ACTIVE_TIMEOUT,
    public val backgroundTimeout: Long = MtsAnalyticsConfig2.DEFAULT_BACKGROUND_TIMEOUT,
    public val eventStorageLimit: Int = MtsAnalyticsConfig2.DEFAULT_EVENT_STORAGE_LIMIT,
)
