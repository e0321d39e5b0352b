/*
 * Holds the binding for an operator's attachment bubble, plus the helpers and shared event flow
 * used to fill it. It applies the customizer's operator bubble background at creation.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

internal class OperatorAttachmentViewHolder(
    itemView: View,
    val dateTimeHelper: DateTimeHelper,
    val imageLoader: ChatImageLoader,
    private val chatCustomizer: ChatCustomizer?,
    val events: MutableSharedFlow<ImageAttachmentEvent>,
) : BaseViewHolder(itemView) {

    val binding = ChatAttachmentBinding.bind(itemView)

    init {
        // When either the customizer or its background is null, the layout's own background stays.
        chatCustomizer?.operatorBubbleBackground?.let { background ->
            binding.attachmentContainer.setRoundedBackground(background)
        }
    }
}
