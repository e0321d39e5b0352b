/*
 * View holders for the chat list's rows. Each builds its layout's binding once, at construction,
 * and keeps the helpers the adapter passes in. Only the operator text holder fills its views
 * itself, turning taps, long presses and link taps into values on shared flows the adapter
 * supplies. Since tryEmit never suspends, whether such an event is kept depends on how those flows
 * are buffered.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import pelrino.chat_domain.R

/** Holder of an image the client sent; the adapter binds it. */
internal class ChatEventBus(
    itemView: View,
    val dateTimeHelper: DateTimeHelper,
    val events: MutableSharedFlow<ImageAttachmentEvent>,
    val imageLoader: ChatImageLoader,
) : BaseViewHolder(itemView) {
    val binding = ClientImageAttachmentBinding.bind(itemView)
}

/** Holder of a document the client sent; the adapter binds it. */
internal class ChatEventBus2(
    itemView: View,
    val dateTimeHelper: DateTimeHelper,
    val events: MutableSharedFlow<DocumentAttachmentEvent>,
) : BaseViewHolder(itemView) {
    val binding = ClientDocumentAttachmentBinding.bind(itemView)
}

/** Holder of an operator's text message, drawn as the bot's ([IncomingMessageViewHolder]). */
internal class OperatorTextViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateTimeHelper,
    private val clickEventFlow: MutableSharedFlow<TextMessageEvent>,
    private val copyToClipboardEventFlow: MutableSharedFlow<String>,
    private val imageLoader: ChatImageLoader,
    private val linkifyDelegate: TextLinkFormatter,
    private val customizer: ChatCustomizer?,
    private val linkClicksFlow: MutableSharedFlow<String>,
) : BaseViewHolder(itemView) {

    /**
     * The item last bound, null until the first bind. The tap listener set in init reads it, so a
     * tap before any bind emits nothing and a reused holder reports its current item.
     */
    private var message: ChoiceItem? = null

    private val binding = IncomingMessageBinding2.bind(itemView)
    /**
     * Created once and passed on each bind; it forwards a tapped link's text to linkClicksFlow.
     */
    private val clickListener = StringCallback { text -> linkClicksFlow.tryEmit(text) }

    init {
        // The customizer's background doesn't depend on the item, so it is applied once here
        // rather than on every bind.
        customizer?.operatorBubbleBackground?.let {
            binding.bubble.setRoundedBackground(it)
        }
        binding.bubble.messageTextView.setOnClickListener {
            // The false means an operator's message is never offered for resending.
            message?.let { msg -> clickEventFlow.tryEmit(msg to false) }
        }
    }

    fun bind(message: ChoiceItem) {
        this.message = message

        binding.bubble.messageTextView.setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary_link))
        // Replaced on each bind so that it captures this item's text; returning true consumes the
        // long press.
        binding.bubble.messageTextView.setOnLongClickListener {
            copyToClipboardEventFlow.tryEmit(message.message)
            true
        }

        // A customizer icon takes precedence over the agent's avatar, which is loaded only when no
        // icon is set.
        if (customizer?.operatorIcon != null) {
            binding.ivUserImage.getImageView().setImageDrawable(customizer.operatorIcon)
        } else {
            imageLoader.loadImage(
                binding.ivUserImage.getImageView(),
                url = message.agent?.avatarUrl,
                errorPlaceholder = R.drawable.chat_sdk_user_img_placeholder,
                cornerRadius = 350,
            )
        }

        itemView.applyBottomOffset(message.isCompact)

        val time = chatDateTimeHelper.formatTime(message.timestamp)
        // Used when there is no agent or the agent has no name.
        val operatorName = message.agent?.name ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)

        binding.bubble.bindMessage(message.message, time, operatorName, linkifyDelegate, clickListener)
        binding.container.changeId(R.id.chatSdkMsgInputContainer, adapterPosition)
    }
}

/** Holder of a system notice such as "looking for an operator". */
internal class SystemMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = SystemMessageBinding.bind(itemView)
}

/** Holder of a message kind the chat can't show: a placeholder text in an operator bubble. */
internal class UnsupportedViewHolder(
    itemView: View,
    val dateTimeHelper: DateTimeHelper,
    val events: MutableSharedFlow<TextMessageEvent>,
    val imageLoader: ChatImageLoader,
    val linkifyDelegate: TextLinkFormatter,
    val customizer: ChatCustomizer?,
) : BaseViewHolder(itemView) {
    val binding = IncomingMessageBinding2.bind(itemView)
    var item: SystemItem? = null
}

/** Holder of the date over a day's messages. */
internal class DateHeaderViewHolder(
    itemView: View,
    val dateTimeHelper: DateTimeHelper,
) : BaseViewHolder(itemView) {
    val binding = DateHeaderBinding.bind(itemView)
}
