/*
 * A chat message whose type the list cannot show, keyed by its id and timed by its send time.
 */
package ru.telvolin.support_chat

data class UnsupportedItem(
    val id: String,
    val dialogId: String?,
    override val sendAt: Long
) : ChatMessage() {

    override val key: String
        get() = id
    override val timestamp: Long
        get() = sendAt

    override fun toString(): String =
        "Unsupported(id=$id, dialogId=$dialogId, sendAt=$sendAt)"
}
