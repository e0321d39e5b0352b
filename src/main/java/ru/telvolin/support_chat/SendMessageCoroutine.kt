/*
 * Suspends to emit ChatSettingsProviderDefault.instance on fileDownloadEventsChannel. Then,
 * depending on useFileFlow, it either sends text in a SendMessageRequest or passes it as messageId
 * to removeMessage.
 */
package ru.telvolin.support_chat

class SendMessageCoroutine(private val viewModel: ChatViewModel,
                           private val useFileFlow: Boolean,
                           private val text: String) {
    suspend operator fun invoke() {

        viewModel.fileDownloadEventsChannel.emit(ChatSettingsProviderDefault.instance)
        if (useFileFlow) {
            viewModel.deleteImageMessageUseCase.sendMessage(SendMessageRequest(text = text))
        } else {
            viewModel.deleteFileMessageUseCase.removeMessage(MessageIdRequest(messageId = text))
        }
    }
}
