/*
 * Returns the availableListener that the given ChatSdkSettings holds at each call.
 */
package ru.telvolin.support_chat

class ChatStateGetter(
    private val state: ChatSdkSettings,
) : () -> Any? {
    override fun invoke(): Any? = state.availableListener
}
