package ru.telvolin.support_chat

data class BotText(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val agent: Agent?,
    val index: Int,
    val text: String
) : IdentifiedItem2() {
    /**
     * The id is the item's key and sendAt its timestamp.
     */
    override fun getKey(): String = id
    override fun getTimestamp(): Long = sendAt
}
