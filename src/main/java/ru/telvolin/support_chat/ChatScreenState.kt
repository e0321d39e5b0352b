package ru.telvolin.support_chat

/** How far the chat history has loaded: the screen allows sending only once it is [HistoryLoaded]. */
sealed interface HistoryState

object HistoryLoading : HistoryState

object HistoryLoaded : HistoryState

/** The history failed while the chat is open. */
object HistoryFailed : HistoryState

/** The chat could not be started. */
object ChatFailed : HistoryState

/** The greeting the chat shows when it opens. */
data class GreetingMessage(val id: String, override val sendAt: Long) : ChatMessage() {
    override val key: String get() = id
}

/** A file the operator sent to the chat. */
data class OperatorFileMessage(val id: String, override val sendAt: Long, val attachment: Attachment) : ChatMessage() {
    override val key: String get() = id
}

/** An image the operator sent to the chat. */
data class OperatorImageMessage(val id: String, override val sendAt: Long, val attachment: Attachment) : ChatMessage() {
    override val key: String get() = id
}
