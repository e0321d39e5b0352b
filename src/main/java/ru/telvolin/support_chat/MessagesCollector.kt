package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Передаёт список сообщений в адаптер и при необходимости выставляет маркер прочитанности.
 */
internal class MessagesCollector(
    private val stateFlow: StateFlow<ChatMessagesState>,
    private val fragment: ChatFragment
) : FlowCollector<List<ChatItem>> {

    override suspend fun emit(messages: List<ChatItem>) {
        // True only when an unread item is a client text or file link message; other unread kinds
        // never set the marker.
        val unreadMessages = messages.filter { it.isUnread() }
            .any { it is ClientTextMessage || it is FileLinkMessage }
        val messagesState = stateFlow.first()
        // If the flow ends without a value, the chat counts as online.
        val isOnline = fragment.viewModel.isOnline.firstOrNull() ?: true

        // The marker check runs in the commit callback, after the adapter applies the list.
        fragment.adapter.submitList(messages) {
            // Если сообщений нет в принципе и чат онлайн,
            // или среди непрочитанных есть текстовые сообщения или файлы,
            // то выставляем маркер прочитанности.
            if ((messagesState is NoMessagesState && isOnline) || unreadMessages) {
                fragment.viewModel.run { launchInViewModel { interactor.setChatReadMarker() } }
            }
        }
    }
}
