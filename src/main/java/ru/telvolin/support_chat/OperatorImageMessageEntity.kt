package ru.telvolin.support_chat

/**
 * Image message sent by an operator.
 */
data class OperatorImageMessageEntity(
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val fileUrl: String?,
    val fileName: String,
    val fileSize: Long,
    val sendAt: Long,
    val progress: Int,
    val isNew: Boolean,
    val operatorId: String?,
    val avatarUrl: String?,
    val operatorName: String?
)
