/*
 * Represents a system chat message that carries a CommandType. Its list key is its id. Equality
 * and hashing cover all five constructor properties, like a data class.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

class SystemChatMessage(
    val id: String,
    val dialogId: String?,
    override val sendAt: Long,
    val isNew: Boolean,
    val commandType: CommandType
) : ChatMessage() {
    /**
     * Two copies of the same message that differ only in isNew share this key but are not equal. A
     * list can therefore treat them as one item whose content changed.
     */
    override val key: String
        get() = id

    /**
     * All five properties must match, including commandType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemChatMessage) return false

        if (id != other.id) return false
        if (dialogId != other.dialogId) return false
        if (sendAt != other.sendAt) return false
        if (isNew != other.isNew) return false
        if (commandType != other.commandType) return false

        return true
    }

    /**
     * Uses the same fields as equals, and a null dialogId adds 0. Equal messages therefore always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (dialogId?.hashCode() ?: 0)
        result = 31 * result + sendAt.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + commandType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemMessage(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, commandType=$commandType)"
    }
}
