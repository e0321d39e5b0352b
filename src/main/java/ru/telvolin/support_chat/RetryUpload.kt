/*
 * An always-active flag marking a retry of a message's upload; equality depends only on messageId.
 */
package ru.telvolin.support_chat

class RetryUpload(val messageId: String) : ActiveFlag() {
    override fun isActive(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetryUpload) return false
        return messageId == other.messageId
    }

    override fun hashCode(): Int {
        // Equal messageIds give equal hashes, consistent with equals.
        return messageId.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "RetryUpload(messageId=$messageId, isUserFile=true)"
    }
}
