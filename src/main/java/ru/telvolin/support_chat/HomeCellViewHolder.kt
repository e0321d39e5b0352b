package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A service row of the chat's home screen. */
internal class HomeCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ChatSdkHomeCellItemBinding = ChatSdkHomeCellItemBinding.bind(view)
}
