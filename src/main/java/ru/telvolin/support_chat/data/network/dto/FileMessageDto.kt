/*
 * Gson model of a file message. It holds the message id, the optional file description, the
 * delivery status and the send time.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes these private fields by reflection, so the SerializedName keys must stay
 * the same.
 */
class FileMessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("fileInfo") private val fileInfo: FileInfoDto?,
    @SerializedName("status") private val status: MessageStatusDto,
    @SerializedName("sendAt") private val sendAt: String?
)
