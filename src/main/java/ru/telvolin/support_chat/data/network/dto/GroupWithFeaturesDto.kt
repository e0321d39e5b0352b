/*
 * Gson model of the authorization features listed for one service group.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class GroupWithFeaturesDto(
    @SerializedName("auth") val authFeatures: List<AuthFeaturesDto>?,
)
