package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A support phone number row of the calls screen. */
class CallCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ChatSdkCallsCellItemBinding = ChatSdkCallsCellItemBinding.bind(view)
}
