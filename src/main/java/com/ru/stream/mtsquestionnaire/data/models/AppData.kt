/*
 * Holds app and device details that Gson serializes under keys such as app_id, main and
 * os_version. The fields are private, so only serialization reads them. token, main and slave may
 * be null, and default Gson settings omit null fields.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class AppData(
    @SerializedName("app_id")
    private val applicationId: String,
    @SerializedName("token") private val token: String?,
    @SerializedName("main") private val msisdnMain: String?,
    @SerializedName("slave") private val msisdnSlave: String?,
    @SerializedName("os") private val operationSystem: String,
    @SerializedName("os_version") private val operationSystemVersion: String,
    @SerializedName("release_version") private val releaseVersion: String,
    @SerializedName("is_dark_mode") private val isDarkMode: Boolean,
)
