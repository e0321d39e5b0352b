/*
 * Foreground-notification commands passed through the notification producer interfaces, one at a
 * time.
 */
package ru.telvolin.books.player.service.ppc.producers

enum class NotificationEvent {
    START_FOREGROUND,
    STOP_FOREGROUND,
    REMOVE_FOREGROUND
}
