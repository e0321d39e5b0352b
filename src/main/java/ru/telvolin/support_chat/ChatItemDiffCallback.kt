/*
 * Tells DiffUtil how chat items compare: matching text means the same item, and full equality
 * means unchanged contents.
 */
package ru.telvolin.support_chat

import androidx.recyclerview.widget.DiffUtil

internal class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(
        oldItem: ChatItem,
        newItem: ChatItem
    ): Boolean = oldItem.text == newItem.text

    override fun areContentsTheSame(
        oldItem: ChatItem,
        newItem: ChatItem
    ): Boolean = oldItem == newItem

    /**
     * Returns true when the unread flag differs, even if other fields changed too; null means the
     * item is rebound without a payload.
     */
    override fun getChangePayload(
        oldItem: ChatItem,
        newItem: ChatItem
    ): Any? = if (oldItem.isUnread != newItem.isUnread) true else null
}
