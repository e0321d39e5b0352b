/*
 * Prepares a picked file and, on success, uploads it as a one-item list. For the two size failures
 * it reports a files send failure to metrics, and every result is then emitted on the UI events
 * channel without logging.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class SendFromFilesCoroutine(private val viewModel: ChatViewModel, private val fileId: String) {

    suspend fun invoke() {
        val result = viewModel.validateDocumentUseCase.prepareFile(FilePath(fileId))
        when (result) {
            is FileSendSuccess -> {
                // The same fileId string is wrapped as FilePath for checking and as ContentUri for
                // upload.
                ChatViewModel.uploadSelectedFiles(
                    listOf(
                        ContentUri(fileId)
                    ), viewModel
                )
            }

            is FileTooLargeState -> {
                viewModel.supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.SendFromFilesFailure(
                        viewModel.getFileNameFromPath(fileId),
                        "Wrong size"
                    )
                )
            }

            is FileSizeErrorState -> {
                viewModel.supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.SendFromFilesFailure(
                        viewModel.getFileNameFromPath(fileId),
                        "Wrong size"
                    )
                )
            }
        }
        viewModel.uiEventsChannel.emit(result)
    }
}
