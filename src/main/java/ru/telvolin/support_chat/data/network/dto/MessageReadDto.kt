/*
 * Gson model of a read notification. It names a message by its id, sender and type.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * All three fields are private and cannot be set to null.
 */
class MessageReadDto(
    @SerializedName("id") private val id: String,
    @SerializedName("from") private val sender: Sender,
    @SerializedName("type") private val messageType: MessageTypeDto,
)
