/*
 * Holds one support-chat dialog's id, start time, valuated and closed flags, and optional
 * operator, with equality and hashing based on all five fields.
 */
package ru.telvolin.support_chat

class ChatDialog(
    val id: String,
    val startAt: Long,
    val isValuated: Boolean,
    val isClosed: Boolean,
    val operator: ChatOperator?,
) {

    /**
     * Every field that equals compares is folded into the hash, so equal dialogs hash alike; a
     * null operator adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        result = LongHashUtils.hashCombine(startAt, result, 31)
        result = BooleanHashUtils.combineHash(isValuated, result, 31)
        result = BooleanHashUtils.combineHash(isClosed, result, 31)
        result += operator.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatDialog) return false

        return id == other.id &&
            startAt == other.startAt &&
            isValuated == other.isValuated &&
            isClosed == other.isClosed &&
            operator == other.operator
    }

    override fun toString(): String {
        return "Dialog(id=$id, startAt=$startAt, isValuated=$isValuated, isClosed=$isClosed, operator=$operator)"
    }
}
