/*
 * Top-level support configuration, given as a list of services.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class SupportConfigDto(
    @SerializedName("services") val services: List<ServiceDto>,
)
