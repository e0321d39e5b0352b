/*
 * Poll read under snake_case keys such as config_id and expiration_timeout. Every field has a
 * default, so a missing key gives an empty string or 0.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class PollToShow(
    @SerializedName("config_id")
    val id: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("display_delay")
    val displayDelay: Long = 0L,
    @SerializedName("expiration_timeout")
    val expirationTimeout: Long = 0L
)
