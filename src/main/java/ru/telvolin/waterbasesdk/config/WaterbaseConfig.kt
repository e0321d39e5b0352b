/*
 * One class supplies both request and updater settings, so a single instance can configure both.
 */
package ru.telvolin.waterbasesdk.config

/**
 * Defaults: interval 300_000, retry interval 180_000, 5 percent randomization, remote access on
 * start-up allowed and no user agent.
 */
class WaterbaseConfig(
    override val waterbaseToken: String,
    override val appVersion: String,
    override val deviceId: String,
    override val OS: String,
    override val deviceModel: String,
    override val environment: Environment,
    val allowRemoteAccessOnStartUp: Boolean = true,
    override val interval: Long = 300_000,
    override val retryInterval: Long = 180_000,
    override val retryIntervalRandomizationPercent: Int = 5,
    override val userAgent: String? = null
) : IWaterbaseUpdaterConfig, IWaterbaseRequestConfig
