/*
 * Models four kinds of user-facing notification, each with a title and a description; every
 * subclass defaults its title to UiText.empty, so callers may pass only a description.
 */
package ru.telvolin.books.core.manager.controllers

import ru.telvolin.books.ui.compose.utils.UiText

sealed class Notification(
    val title: UiText,
    val description: UiText
) {
    class Success(
        title: UiText = UiText.empty,
        description: UiText
    ) : Notification(title, description)

    class Error(
        title: UiText = UiText.empty,
        description: UiText
    ) : Notification(title, description)

    class Info(
        title: UiText = UiText.empty,
        description: UiText
    ) : Notification(title, description)

    class Warning(
        title: UiText = UiText.empty,
        description: UiText
    ) : Notification(title, description)
}
