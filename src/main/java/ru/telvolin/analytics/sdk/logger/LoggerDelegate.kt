/*
 * Contract that Logger forwards each level-filtered call to, so implementers receive only calls
 * that already passed Logger's threshold. Logger never reads the deprecated logLevel property
 * itself.
 */
package ru.telvolin.analytics.sdk.logger

public interface LoggerDelegate {
    @Deprecated(message = "Please use: ru.telvolin.analytics.sdk.logger.LogLevel2. Change LogLevel2 via ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2")
    public var logLevel: LogLevel
    public fun d(tag: String, msg: String, vararg args: Any)
    public fun e(tag: String, msg: String, vararg args: Any)
    public fun e(tag: String, msg: String, t: Throwable? = null)
    public fun w(tag: String, msg: String, vararg args: Any)
    public fun v(tag: String, msg: String, vararg args: Any)
}
