/*
 * Gson model of a text message. The text and the send time may be absent.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The status and sendAt fields are private and are read only through Gson.
 */
class MessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String?,
    @SerializedName("status") private val status: MessageStatusDto,
    @SerializedName("sendAt") private val sendAt: String?
)
