/*
 * Cached poll entry with camelCase JSON keys. displayAfter is a var, so it can change after
 * loading.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class Poll(
    @SerializedName("id") private val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("displayDelay") val displayDelay: Long,
    @SerializedName("displayAfter") var displayAfter: Long,
    @SerializedName("expireAfter") val expireAfter: Long,
)
