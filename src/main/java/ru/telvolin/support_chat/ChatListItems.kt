package ru.telvolin.support_chat

import android.widget.ImageView
import ru.telvolin.support_chat.data.network.dto.CommandType

/** A bubble's text tap: the item and whether it asks to resend it (true only for an undelivered one). */
typealias TextMessageEvent = Pair<ChatItem, Boolean>

/** A tap on a link inside a message: the link's address. */
typealias MessageTextClickEvent = String

/** A tap on an image bubble, the client's ([AttachmentEvent]) or an operator's ([FileAttachmentEvent]). */
sealed interface ImageAttachmentEvent

/** A survey answer given in the list. */
typealias SurveyStateEvent = Any

/** One button of a bot keyboard: its caption and, for link buttons, the address. */
data class BotButton(val text: String, val link: String?)

/** A tap on an attachment bubble the client sent: the item and its error text. */
data class AttachmentEvent(val item: ChatItem, val errorText: String?) : ImageAttachmentEvent

/** A tap on a document bubble: the item and its error text. */
data class DocumentAttachmentEvent(val item: ChatItem, val errorText: String?)

/** A tap on an operator's image: its id, the file and the error text. */
data class FileAttachmentEvent(val id: String, val attachmentInfo: AttachmentInfo, val errorText: String?) : ImageAttachmentEvent

/** Why an attachment failed: [text] carries the message shown to the client. */
data class ItemError(val text: Throwable?)

/**
 * A file shown in a bubble. [progress] is the transfer's percentage (100 once it is complete);
 * as [IdAndCount] it gives the percentage as count and the size in bytes as id.
 */
data class AttachmentInfo(
    val fileName: String,
    val url: String?,
    val progress: Int,
    val fileSize: Long?,
) : IdAndCount {
    override fun getLongId(): Long? = fileSize

    override fun getCount(): Int = progress
}

/** True once a transfer's percentage reached 100. */
fun Int.isLoadComplete(): Boolean = this >= 100

/** An operator's text message in the chat list. */
data class ChoiceItem(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    val message: String,
    val isCompact: Boolean,
    val agent: Agent?,
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew
}

/** A document the client sent. */
data class DocumentItem(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    val attachmentInfo: AttachmentInfo,
    val status: MessageStatus,
    val isCompact: Boolean,
    val error: ItemError? = null,
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew
}

/** A survey question of the chat. */
data class SurveyItem(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    val type: SurveyType,
    val question: String,
    val answers: List<AnswerOption>?,
    val dateEnd: String,
    val questionNumber: Int?,
    val questionsCount: Int?,
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew
}

/** A system notice, e.g. that the dialog is being passed to an operator. */
data class CommandItem(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    val command: CommandType,
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew
}

/** The bot's keyboard under its last message. */
data class BotButtonsItem(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    val buttons: List<BotButton>?,
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew
}

/** A message of a kind this version of the chat can't show. */
data class SystemItem(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = false
}

/** [ChatImageLoader.load] with named arguments and defaults. */
internal fun ChatImageLoader.loadImage(
    imageView: ImageView,
    url: String? = null,
    identifier: Any? = null,
    placeholder: Int = 0,
    errorPlaceholder: Int = 0,
    circle: Boolean = false,
    cornerRadius: Int = 0,
    size: Int = 0,
) = load(imageView, url, identifier, placeholder, errorPlaceholder, circle, cornerRadius, size)
