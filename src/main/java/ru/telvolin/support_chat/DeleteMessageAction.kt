/*
 * Returns a callback that launches SendMessageCoroutine for this message and resend flag on the
 * fragment's view model.
 */
package ru.telvolin.support_chat

@Suppress("FunctionName")
fun DeleteMessageAction(
    screen: ChatFragment,
    messageId: MessageId,
    isResend: Boolean,
): () -> Unit = {
    with(screen) {
        viewModel.launch(SendMessageCoroutine(messageId, viewModel, isResend))
    }
}
