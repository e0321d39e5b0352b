/*
 * Converts server-supplied information into a Notification, and a Notification into a
 * UiNotification, keeping the same kind and passing the title and description through unchanged.
 */
package ru.telvolin.books.core.manager.controllers

import ru.telvolin.books.entity.pojo.InfoType
import ru.telvolin.books.entity.pojo.ServerInformation
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.notification.base.UiNotification

fun ServerInformation.toNotification(): Notification {
    // A missing type is treated as success, so a server message without a type still appears as a
    // success notice.
    val type = type ?: InfoType.SUCCESS
    // Null title or message become empty strings wrapped as DynamicText, so the result never
    // carries null text.
    val title = title ?: ""
    val description = message ?: ""
    // No branch here builds Notification.Info, so this mapping never yields an info notice.
    return when (type) {
        InfoType.SUCCESS -> Notification.Success(
            title = UiText.DynamicText(title),
            description = UiText.DynamicText(description)
        )
        InfoType.ERROR -> Notification.Error(
            title = UiText.DynamicText(title),
            description = UiText.DynamicText(description)
        )
        InfoType.WARNING -> Notification.Warning(
            title = UiText.DynamicText(title),
            description = UiText.DynamicText(description)
        )
    }
}

internal fun Notification.toUiNotification(): UiNotification {
    return when (this) {
        is Notification.Error -> UiNotification.Error(
            title = title,
            description = description
        )
        is Notification.Info -> UiNotification.Info(
            title = title,
            description = description
        )
        is Notification.Success -> UiNotification.Success(
            title = title,
            description = description
        )
        is Notification.Warning -> UiNotification.Warning(
            title = title,
            description = description
        )
    }
}
