package ru.telvolin.books.ui.notification.base

/**
 * Stage of a notification view on screen, reported by [BaseNotificationLayout.onStateChanged].
 */
enum class NotificationState {
    SHOWING,
    SHOWED,
    DISMISSING,
    DISMISSED,
}
