/*
 * Turns a nullable server information record into a UI notification and hands it to a
 * caller-supplied suspend sender.
 */
package ru.telvolin.books.multicard.ui.multicard.utils

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.InfoType
import ru.telvolin.books.entity.pojo.ServerInformation
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Returns null when the receiver is null, and Unit otherwise, whether or not a notification was
 * sent.
 */
suspend fun ServerInformation?.toNotification(sendNotification: suspend (Notification) -> Unit): Unit? =
    this?.let { info ->

        val type = info.type ?: return@let
        val title = info.title ?: return@let

        val notification = when (type) {
            InfoType.SUCCESS -> Notification.Success(
                UiText.DynamicText(title),
                UiText.DynamicText(info.message.orEmpty())
            )

            InfoType.ERROR -> Notification.Error(
                UiText.DynamicText(title),
                UiText.DynamicText(info.message.orEmpty())
            )

            InfoType.WARNING -> Notification.Warning(
                UiText.DynamicText(title),
                UiText.DynamicText(info.message.orEmpty())
            )
        }

        sendNotification(notification)
    }
