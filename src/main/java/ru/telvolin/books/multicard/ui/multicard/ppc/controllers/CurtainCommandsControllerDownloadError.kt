package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.ui.compose.utils.UiText

// Shows the download error notification.
internal suspend fun CurtainCommandsController.downloadError() {
    // The title is UiText.empty, so the notification carries only the download error text.
    outputMultiCardApi.sendNotification(
        Notification.Error(
            title = UiText.empty,
            description = UiText.ResourceText(R.string.notification_download_error)
        )
    )
}
