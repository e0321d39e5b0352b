/*
 * Shows one operator text message as a bubble with the text, time and operator name, plus an
 * avatar. Taps, long presses and link clicks are not handled here; they are pushed into the shared
 * flows passed in. The bound message is kept in a field because the tap listener is set once in
 * init and must read whichever message was bound last.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import pelrino.chat_domain.R

internal class IncomingMessageViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateTimeHelper,
    private val clickEventFlow: MutableSharedFlow<TextMessageEvent>,
    private val copyToClipboardEventFlow: MutableSharedFlow<String>,
    private val imageLoader: ChatImageLoader,
    private val linkifyDelegate: TextLinkFormatter,
    private val customizer: ChatCustomizer?,
    private val linkClicksFlow: MutableSharedFlow<String>
) : BaseViewHolder(itemView) {

    private var message: BotTextMessage? = null

    private val binding = IncomingMessageBinding2.bind(itemView)
    private val clickListener = StringCallback { text -> linkClicksFlow.tryEmit(text) }

    init {
        // The custom operator background, when set, is applied once per holder rather than on each
        // bind.
        customizer?.operatorBubbleBackground?.let {
            binding.bubble.setRoundedBackground(it)
        }

        binding.bubble.messageTextView.setOnClickListener {
            // Emits the current message paired with false; a tap before the first bind emits
            // nothing.
            message?.let { msg -> clickEventFlow.tryEmit(msg to false) }
        }
    }

    fun bindMessage(message: BotTextMessage) {
        this.message = message

        binding.bubble.messageTextView.setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary_link))

        // A long press sends the message text to the copy flow, and returning true marks the press
        // as handled so no click follows.
        binding.bubble.messageTextView.setOnLongClickListener {
            copyToClipboardEventFlow.tryEmit(message.message)
            return@setOnLongClickListener true
        }

        val url = message.agent?.avatarUrl

        // A customizer icon takes precedence over the agent's avatar URL, which is null when the
        // message has no agent.
        if (customizer?.operatorIcon != null) {
            binding.ivUserImage.getImageView().setImageDrawable(customizer.operatorIcon)
        } else {
            imageLoader.loadImage(binding.ivUserImage.getImageView(), url, null, 0, R.drawable.chat_sdk_smarty_img, false, 350, 220)
        }

        itemView.applyBottomOffset(compact = message.isCompact)

        val time = chatDateTimeHelper.formatTime(message.timestamp)
        // Messages without an agent or an agent name show the placeholder operator name.
        val operatorName = message.agent?.name ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)

        binding.bubble.bindMessage(message.message, time, operatorName, linkifyDelegate, clickListener)
        binding.container.changeId(R.id.chatSdkMsgInputContainer, adapterPosition)
    }
}
