/*
 * Gates a download tap on two checks in order, showing a dialog at the first that fails, else
 * applying the new download state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogType

internal suspend fun CurtainCommandsController.onOptionDownloadClick(
    content: Content,
    newStatus: DownloadState
) {
    val isLogin = inputMultiCardApi.isUserLogin()

    // Login is checked before access, so a logged-out user never sees the subscription dialog.
    if (!isLogin) {
        dialogEventProvider.emit(DialogType.DownloadLogin)
        return
    }

    val isContentAvailable = readButtonStateApi.isFullContentAvailable(content)

    if (!isContentAvailable) {
        dialogEventProvider.emit(DialogType.Subscription)
    } else {
        setDownloadContent(content, newStatus)
    }
}
