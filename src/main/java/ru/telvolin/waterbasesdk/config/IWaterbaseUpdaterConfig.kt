/*
 * Timing for the updater: refresh interval, retry interval and retry randomization percent.
 */
package ru.telvolin.waterbasesdk.config

interface IWaterbaseUpdaterConfig {
    val interval: Long
    val retryInterval: Long
    val retryIntervalRandomizationPercent: Int
}
