/*
 * Handles a download tap on a curtain item: audiobooks go to the download screen, and for other
 * content the current download state decides whether to cancel, ask about deletion or start
 * saving.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.ui.download.DownloadScreen
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogType

/**
 * [DownloadScreen] - для аудиокниг работаем иначе
 */
internal suspend fun CurtainCommandsController.downloadContentCoroutine(
    content: Content,
    downloadState: DownloadState
) = when {
    // Аудио переходит на стандартный маршрут на странице загрузок
    content is MultiCardModel.AudioBook -> clew.externalForward(
        DownloadScreen(content)
    )
    // A tap while a download is running cancels that download and opens no dialog.
    downloadState == DownloadState.IN_PROGRESS -> inputMultiCardApi.cancelDownload(content)
    // Every state other than IN_PROGRESS and ADDED opens the delete confirmation, so only ADDED
    // reaches the save branch below.
    downloadState != DownloadState.ADDED -> dialogEventProvider.emit(DialogType.DownloadDelete(content))
    else -> {
        analyticMultiCardApi.onDownloadClick(content)
        // The item is set to IN_PROGRESS before saving, so a second tap during the save goes to
        // the cancel branch; both callbacks set it back to NONE.
        setDownloadingState(content.id, DownloadState.IN_PROGRESS)
        inputMultiCardApi.saveContent(
            content = content,
            onDone = {
                setDownloadingState(content.id, DownloadState.NONE)
            },
            onError = {
                setDownloadingState(content.id, DownloadState.NONE)
            }
        )
        setDownloadingState(content.id, DownloadState.NONE)
    }
}
