/*
 * Dispatches an event by its concrete type. Opening a file starts an operator file download, using
 * isActive as the client flag. A retry upload emits the message identity flagged true, and any
 * other type is ignored.
 */
package ru.telvolin.support_chat

class StateChangeHandler(private val event: ActiveFlag, private val viewModel: ChatViewModel) {
    suspend fun handle() {
        when (val b = event) {
            is OpenFileAction -> viewModel.downloadOperatorFile(
                fileId = b.messageId,
                fileName = b.fileName,
                isClient = b.isActive()
            )
            is RetryUpload -> viewModel.fileDownloadEventsChannel.tryEmit(MessageIdentity(b.messageId, true))
        }
    }
}
