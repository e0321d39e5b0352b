package ru.telvolin.books.metrics.agent.common

/**
 * The theme the app shows, reported with every event as appTheme: chosen by the user or following
 * the system.
 */
enum class AppTheme(val eventName: String) {
    USER_LIGHT("user_light"),
    USER_DARK("user_dark"),
    SYSTEM_LIGHT("system_light"),
    SYSTEM_DARK("system_dark"),
}
