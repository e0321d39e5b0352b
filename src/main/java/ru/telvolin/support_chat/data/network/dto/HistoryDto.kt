/*
 * Gson wrapper for a history entry, which carries one message payload.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class HistoryDto(
    @SerializedName("payload") val payload: PayloadDto,
)
