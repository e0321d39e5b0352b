/*
 * Authentication payload serialized by Gson; all fields are private, so only serialization reads
 * them.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Authentication message dto for server
 */
class AuthenticationMessageDto(
    @SerializedName("id")
    private val id: String,
    @SerializedName("idToken")
    private val idToken: String,
    @SerializedName("channelName")
    private val channelName: String,
    @SerializedName("appVersion")
    private val appVersion: String?,
) {
    /**
     * osType and chatVersion are fixed values written into every message alongside the constructor
     * fields.
     */
    @SerializedName("osType")
    private val osType: String = "ANDROID"

    @SerializedName("chatVersion")
    private val chatVersion: String = "3.2.2"
}
