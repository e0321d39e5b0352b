package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ChatEventsViewModel : ViewModel() {
    /**
     * Default capacity is rendezvous. Each event reaches only one collector of events.
     */
    val _events = Channel<SessionEvent2>()
    var messages: List<ChatMessage>? = null
    val events: Flow<SessionEvent2> = _events.receiveAsFlow()

    /**
     * Debug is created on first access.
     */
    val debug: Debug by lazy {
        Debug(this)
    }
}
