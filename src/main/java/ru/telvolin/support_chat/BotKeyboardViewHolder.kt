package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Container for bot keyboard
 *
 * @param itemView root [View] of item
 * @param linkifyDelegate delegate for parse text links
 * */
internal class BotKeyboardViewHolder(
    itemView: View,
    linkifyDelegate: TextLinkFormatter,
    val botButtonClickSubject: MutableSharedFlow<BotButton>
) : RecyclerView.ViewHolder(itemView) {

    /**
     * ButtonEmitter gets this holder while it is still being built. botButtonClickSubject is a
     * constructor property, so it is already set.
     */
    val keyboardBinder = BotKeyboardStyle(
        CustomFlexBoxLayoutBinding.bind(itemView).content,
        linkifyDelegate,
        ButtonEmitter(this)
    )
}
