/*
 * Pairs a service name with the feature groups configured for that service.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class ServiceDto(
    @SerializedName("serviceName") val serviceName: ServiceNameDto,
    @SerializedName("groupWithFeatures") val groupWithFeatures: GroupWithFeaturesDto,
)
