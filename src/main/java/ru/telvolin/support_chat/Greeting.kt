/*
 * A chat item whose text is its id, with timestamp, day and isNew backing the time, date and
 * unread getters.
 */
package ru.telvolin.support_chat

public data class Greeting(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    public val clientName: String?
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew
}
