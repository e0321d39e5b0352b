/*
 * Appeal record parsed from JSON: status arrives as AppealStatusDto, dates stay raw strings, and
 * only closeDate and terminationReasonCode are declared nullable.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class AppealDto(
    @SerializedName("id") val id: String,
    @SerializedName("number") val number: String,
    @SerializedName("theme") val theme: String,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("status") val status: AppealStatusDto,
    @SerializedName("serviceName") val serviceName: String,
    @SerializedName("closeDate") val closeDate: String?,
    @SerializedName("terminationReasonCode") val terminationReasonCode: String?,
)
