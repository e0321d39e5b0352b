/*
 * Request metadata: token, app and device identity, environment and an optional user agent.
 */
package ru.telvolin.waterbasesdk.config

interface IWaterbaseRequestConfig {
    val waterbaseToken: String
    val appVersion: String
    val deviceId: String
    val OS: String
    val deviceModel: String
    val environment: Environment
    val userAgent: String?
}
