/*
 * Wraps an UnsupportedItem; toString labels it Unsupported.
 */
package ru.telvolin.support_chat

public data class UnsupportedMessage(
    public val message: UnsupportedItem,
) : EmptyCallback {

    override fun toString(): String = "Unsupported(message=$message)"
}
