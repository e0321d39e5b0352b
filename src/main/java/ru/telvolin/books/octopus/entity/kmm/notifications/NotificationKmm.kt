/*
 * Holds a notification's text, whose title defaults to empty, plus one of four kinds.
 */
package ru.telvolin.books.octopus.entity.kmm.notifications

data class NotificationKmm(
    val title: String = "",
    val type: NotificationType,
    val description: String,
) {
    enum class NotificationType {
        ERROR, SUCCESS, INFO, WARNING
    }
}
