/*
 * Returns a new ChatEventsViewModelFactory on every call, sharing no state between calls.
 */
package ru.telvolin.support_chat

internal object ChatStateHolderProvider : () -> ChatEventsViewModelFactory {
    override fun invoke(): ChatEventsViewModelFactory = ChatEventsViewModelFactory()
}
