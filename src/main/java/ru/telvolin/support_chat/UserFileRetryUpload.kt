/*
 * Retry-upload marker for one user file message; it is always enabled and hashes by its message
 * id.
 */
package ru.telvolin.support_chat

internal data class UserFileRetryUpload(val messageId: String) : BooleanFeatureSource() {
    override fun isEnabled(): Boolean = true

    override fun hashCode(): Int = messageId.hashCode() * 31 + true.hashCode()

    override fun toString(): String = "RetryUpload(messageId=$messageId, isUserFile=true)"
}
