/*
 * Forwards copied message text to the chat view model's UI event channel, wrapped as TextContent.
 */
package ru.telvolin.support_chat

class CopiedMessageEventSender(val host: ChatFragment) : (String) -> Unit {
    override fun invoke(copiedMessage: String) {
        host.viewModel.uiEventsChannel.tryEmit(TextContent(copiedMessage))
    }
}
