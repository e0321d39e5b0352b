/*
 * Checks a file picked from the device's files and uploads it if it passes. If the size is wrong,
 * it reports that to analytics with the file name. Every outcome, including success, is then
 * emitted to the UI events channel.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun ChatViewModel.sendFromFiles(filePath: String) {
    val result = validateImageFileUseCase.check(FileUri(filePath))

    when (result) {
        is FileSendSuccess -> {
            uploadSelectedFiles(listOf(ContentUri(result.uri)))
        }
        is FileSizeErrorState -> {
            supportAppMetrica.forwardEvent(
                ChatMetricaEvent.SendFromFilesFailure(getFileNameFromPath(filePath), "Wrong size")
            )
        }
        is FileTooLargeState -> {
            supportAppMetrica.forwardEvent(
                ChatMetricaEvent.SendFromFilesFailure(getFileNameFromPath(filePath), "Wrong size")
            )
        }
    }
    uiEventsChannel.emit(result)
}
