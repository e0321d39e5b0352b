/*
 * Three fixed notification display lengths, each stored as a Long value.
 */
package ru.telvolin.books.ui.notification.base

enum class NotificationDuration(val value: Long) {
    SHORT(value = 1_500L),
    LONG(value = 2_750L),
    VERY_LONG(value = 6_000L)
}
