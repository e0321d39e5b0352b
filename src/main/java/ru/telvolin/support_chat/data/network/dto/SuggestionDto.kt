/*
 * Gson model of a suggestion. It has a type, display text and an optional link.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class SuggestionDto(
    @SerializedName("type") val type: SuggestionTypeDto,
    @SerializedName("text") val text: String,
    @SerializedName("link") val link: String? = null
)
