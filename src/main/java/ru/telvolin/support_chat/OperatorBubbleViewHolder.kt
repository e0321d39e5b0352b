/*
 * View holder for a file message row that binds the layout once at construction. The date helper,
 * image loader and event flow are only stored here as public properties.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

/**
 * ViewHolder для файлового сообщения от оператора.
 */
public class OperatorBubbleViewHolder(
    itemView: View,
    val dateTimeHelper: DateTimeHelper,
    val imageLoader: ChatImageLoader,
    private val customizer: ChatCustomizer?,
    val events: MutableSharedFlow<DocumentAttachmentEvent>
) : BaseViewHolder(itemView) {
    val binding: FileMessageBinding = FileMessageBinding.bind(itemView)

    init {
        // If a customizer supplies an operator bubble background, it is applied rounded to the
        // attachment container. A null customizer or background keeps the layout's own background.
        customizer?.operatorBubbleBackground?.let {
            binding.attachmentContainer.setRoundedBackground(it)
        }
    }
}
