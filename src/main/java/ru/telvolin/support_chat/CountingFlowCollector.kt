/*
 * Turns each emitted list of chat items into a count of unread items and passes that count
 * downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class CountingFlowCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<ChatItem>> {
    override suspend fun emit(value: List<ChatItem>) {
        // Client text messages and status sources are never counted; for example, two unread
        // operator items plus one unread client message give 2.
        val unreadCount = value.count { it !is ClientTextMessage && it !is MessageStatusSource && it.isUnread() }
        downstream.emit(unreadCount)
    }
}
