/*
 * Socket event made of one message payload and an optional event type.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class SocketEventDto(
    @SerializedName("payload") val payload: PayloadDto,
    @SerializedName("eventType") val eventType: EventType?,
)
