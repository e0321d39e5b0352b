/*
 * Carries the calls screen's one-way events and its phone rows. Events are sent into a default
 * rendezvous channel and read through events, so each event reaches only one collector. setItems
 * stores the raw numbers and republishes mapped rows in phoneItems.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ChatEventsViewModel : ViewModel() {
    /**
     * Default capacity is rendezvous, so a send suspends until a collector of events or channel
     * receives it.
     */
    val _events = Channel<CallsScreenEvent>()
    var messages: List<ChatMessage>? = null
    val events: Flow<CallsScreenEvent> = _events.receiveAsFlow()

    val channel: Channel<CallsScreenEvent> get() = _events

    /** The support numbers of the calls screen, as set by [setItems]. */
    var _items: List<PhoneNumberItem> = emptyList()
        private set

    /** The calls screen's rows for [_items]. */
    val phoneItems = MutableStateFlow<List<PhoneCell>>(emptyList())

    /**
     * _items is assigned before the mapper is built from this model, so anything it reads from the
     * model already sees the new list; the unchecked cast does not check element types.
     */
    fun setItems(items: List<PhoneNumberItem>) {
        _items = items
        @Suppress("UNCHECKED_CAST")
        phoneItems.value = PhoneNumberItemsMapper(this)() as List<PhoneCell>
    }
}
