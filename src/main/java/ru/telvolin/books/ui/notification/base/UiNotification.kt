/*
 * Defines four notification kinds that each carry a title and a description as UiText. The kinds
 * hold no other data and differ only by their class.
 */
package ru.telvolin.books.ui.notification.base

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * A snackbar message; the type picks its icon and tint.
 */
sealed class UiNotification(
    val title: UiText,
    val description: UiText,
) {
    class Error(title: UiText, description: UiText) : UiNotification(title, description)

    class Info(title: UiText, description: UiText) : UiNotification(title, description)

    class Success(title: UiText, description: UiText) : UiNotification(title, description)

    class Warning(title: UiText, description: UiText) : UiNotification(title, description)
}
