/*
 * Plain value record for an image message: user key, ids, file details, send time, status,
 * progress and new flag.
 */
package ru.telvolin.support_chat

internal data class ClientImageMessageEntity(
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val fileUrl: String?,
    val fileName: String,
    val fileSize: Long,
    val sendAt: Long,
    val status: MessageStatus,
    val progress: Int,
    val isNew: Boolean
)
