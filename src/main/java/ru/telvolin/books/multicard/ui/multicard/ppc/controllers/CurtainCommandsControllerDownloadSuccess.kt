package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.common.Content

// Reports a finished download of the content to analytics.
internal suspend fun CurtainCommandsController.downloadSuccess(content: Content) {
    // No notification is shown on success, only this analytics call.
    analyticMultiCardApi.onSuccessFullFileDownloaded(content)
}
