/*
 * Binds an outgoing text message to its bubble and reports user actions through shared flows. Taps
 * emit the current item paired with whether it is undelivered, long presses emit the text for
 * copying, and link taps emit the link. The status decides what shows: a loader while pending or
 * retrying, an error icon when undelivered, and the time only once delivered.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import pelrino.chat_domain.R

internal class MessageSentViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateTimeHelper,
    private val clickEventFlow: MutableSharedFlow<TextMessageEvent>,
    private val copyToClipboardEventFlow: MutableSharedFlow<String>,
    private val linkifyDelegate: TextLinkFormatter,
    private val logger: ChatLogger?,
    private val linkClicksFlow: MutableSharedFlow<String>
) : BaseViewHolder(itemView) {
    private val binding = OutgoingBubbleBinding.bind(itemView)
    /**
     * Replaced on every bind so the listeners set once in init act on the message now shown; it
     * stays null until the first bind.
     */
    private var currentItem: ClientTextMessage? = null
    private val linkClickListener = StringCallback { linkClicksFlow.tryEmit(it) }

    init {
        binding.errorIcon.setOnClickListener {
            currentItem?.let {
                clickEventFlow.tryEmit(it to (it.status == MessageStatus.NOT_DELIVERED))
            }
        }

        binding.bubble.messageTextView.setOnClickListener {
            currentItem?.let {
                clickEventFlow.tryEmit(it to (it.status == MessageStatus.NOT_DELIVERED))
            }
        }
    }

    fun bind(item: ClientTextMessage) {
        currentItem = item

        logger?.d(message = "MessageSentViewHolder::bind ${item.id}")

        binding.bubble.messageTextView.tag = item.message
        binding.bubble.messageTextView.setOnLongClickListener {
            copyToClipboardEventFlow.tryEmit(item.message)
            true
        }

        binding.loader.isVisible = item.status == MessageStatus.PENDING || item.status == MessageStatus.RETRYING
        binding.errorIcon.isVisible = item.status == MessageStatus.NOT_DELIVERED
        // The container shows whenever either indicator does, so it hides for DELIVERED and every
        // status other than PENDING, RETRYING and NOT_DELIVERED.
        binding.iconContainer.isVisible = binding.loader.isVisible || binding.errorIcon.isVisible

        val timeText = if (item.status == MessageStatus.DELIVERED) {
            chatDateTimeHelper.formatTime(item.timestamp)
        } else {
            null
        }

        binding.bubble.bindMessage(item.message, timeText, linkifyDelegate, linkClickListener)
        binding.container.changeId(R.id.chatSdkMsgSentContainer, adapterPosition)
        itemView.applyBottomOffset(item.isCompact)
        binding.container.changeId(R.id.chatSdkMsgSentContainer, adapterPosition)
    }
}
