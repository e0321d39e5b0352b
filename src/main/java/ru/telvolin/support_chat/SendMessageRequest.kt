package ru.telvolin.support_chat

/**
 * What the client asks the chat to send.
 */
sealed class SendMessageRequest {
    /** A text; [isConnected] tells whether the device was online when the client sent it. */
    data class Text(val text: String, val isConnected: Boolean) : SendMessageRequest()
}

/**
 * The request naming the failed image message [text] (its id) that [SendMessageCoroutine] hands
 * to [DeleteImageMessageUseCase].
 */
@Suppress("FunctionName")
fun SendMessageRequest(text: String): MessageIdRequest = MessageIdRequest(text)
