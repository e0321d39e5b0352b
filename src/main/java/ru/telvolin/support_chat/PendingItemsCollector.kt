/*
 * Hands every unread item after the first processedCount to the view model, in list order; for 10
 * items with 7 processed, only the last 3 are checked.
 */
package ru.telvolin.support_chat

internal class PendingItemsCollector(private val viewModel: ChatViewModel) {
    suspend fun collect(processedCount: Int, items: List<ChatItem>) {
        if (items.isNotEmpty() && processedCount <= items.size) {
            items.takeLast(items.size - processedCount).filter { it.isUnread() }.forEach {
                viewModel.handleChatMessage(it)
            }
        }
    }
}
