package ru.telvolin.analytics.sdk.logger

/**
 * Log levels of the first config version; MtsAnalytics maps them onto [LogLevel2].
 */
public enum class LogLevel {
    OFF,
    ERROR,
    WARNING,
    DEBUG,
    VERBOSE,
}
