/*
 * Passes one chat event to the view model: an Open event starts a client file download, and a
 * retry event emits its message identity, flagged false, to the download channel; other types do
 * nothing.
 */
package ru.telvolin.support_chat

internal class ChatEventHandler(
    private val event: BooleanFeatureSource,
    private val viewModel: ChatViewModel
) {
    suspend fun handle() {
        when (event) {
            is Open -> {
                val isOper = event.isEnabled()
                viewModel.downloadClientFile(event.messageId, event.fileName, isOper)
            }
            is UserFileRetryUpload -> viewModel.fileDownloadEventsChannel.tryEmit(
                    MessageIdentity(
                        event.messageId,
                        false
                    )
                )
        }
    }
}
