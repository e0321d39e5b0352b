package ru.telvolin.support_chat

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list to its first item, the newest message, jumping to [position] first when the list
 * is further away: [smoothScrollToPosition] under the name [RecyclerScrollLambda] calls it by.
 */
internal suspend fun RecyclerView.smoothScroll(position: Int, speedFactor: Float) =
    smoothScrollToPosition(position, speedFactor)
