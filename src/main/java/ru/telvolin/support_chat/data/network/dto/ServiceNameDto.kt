/*
 * Enum for service names. Gson matches the lowercase SerializedName strings, not the constant
 * names.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

enum class ServiceNameDto {
    @SerializedName("appeals")
    APPEALS,
    @SerializedName("calls")
    CALLS,
    @SerializedName("chat")
    CHAT,
    @SerializedName("support")
    SUPPORT
}
