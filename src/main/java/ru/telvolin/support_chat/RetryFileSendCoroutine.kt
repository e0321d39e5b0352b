/*
 * Retries a failed upload. It first emits FileEntity on the download events channel, then resends
 * through the image or file use case depending on isImage, and on success reports the returned
 * extension to analytics.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun ChatViewModel.retryFileSend(fileId: String, isImage: Boolean) {
    fileDownloadEventsChannel.emit(FileEntity)
    val result = if (isImage) {
        retryUploadImageUseCase.resend(FailedImageMessageId(fileId))
    } else {
        retryUploadFileUseCase.resend(FailedMessageId(fileId))
    }
    if (result is SuccessResult) {
        val fileExt = (result.data as FileExtension).extension
        supportAppMetrica.forwardEvent(ChatMetricaEvent.RetryFileSendSuccess(fileExt))
    }
}
