/*
 * Authentication message sent over the socket. Besides the constructor fields, every instance also
 * carries a fixed OS type and a fixed chat version.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves out the null slaveId and appVersion unless serializeNulls is enabled.
 */
class SlaveAuthenticationMessageDto(
    @SerializedName("id") private val id: String,
    @SerializedName("idToken") private val idToken: String,
    @SerializedName("slaveId") private val slaveId: String?,
    @SerializedName("channelName") private val channelName: String,
    @SerializedName("appVersion") private val appVersion: String?,
) {
    /**
     * This value is set in the class body and is written with every message.
     */
    @SerializedName("osType")
    private val osType = "ANDROID"

    @SerializedName("chatVersion")
    private val chatVersion = "3.2.2"
}
