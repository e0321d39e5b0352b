/*
 * Reads owner.initialScreenItem afresh on each call and returns it untyped.
 */
package ru.telvolin.support_chat

internal class StateAccessor(private val owner: ChatSdkSettings) : () -> Any? {
    override fun invoke(): Any? = owner.initialScreenItem
}
