/*
 * Immutable text chat message whose list key is its id and whose timestamp is its send time.
 */
package ru.telvolin.support_chat

public data class TextMessage(
    public val id: String,
    public val dialogId: String?,
    override val sendAt: Long,
    public val isNew: Boolean,
    public val text: String?,
    public val status: MessageStatus,
) : Message() {

    override val key: String
        get() = id

    override val timestamp: Long
        get() = sendAt

    /**
     * Prints Text(...) rather than the data class's default TextMessage(...).
     */
    override fun toString(): String =
        "Text(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, text=$text, status=$status)"
}
