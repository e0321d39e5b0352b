/*
 * Holds an incoming operator bubble bound through IncomingMessageBinding2. Once per holder, at
 * construction, it applies the customizer's bubble background if one is set, clipped to a rounded
 * outline of radius 20, so the background lasts across rebinds. It also clears any click listener
 * on the message text.
 */
package ru.telvolin.support_chat

import android.view.View

import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

internal class OperatorMessageViewHolder(
    itemView: View,
    val chatDateTimeHelper: DateTimeHelper,
    val customizer: ChatCustomizer?
) :BaseViewHolder(itemView) {
    
    val binding = IncomingMessageBinding2.bind(itemView)
    
    init {
        customizer?.operatorBubbleBackground?.let {
            with(binding.bubble) {
                background = it
                clipToOutline = true
                outlineProvider = RoundedOutlineProvider(cornerRadius = 20)
            }
        }
        binding.bubble.messageTextView.setOnClickListener(null)
    }
}
