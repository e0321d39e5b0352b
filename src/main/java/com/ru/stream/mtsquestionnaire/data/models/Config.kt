/*
 * Every parameter has a default, so Kotlin adds a no-arg constructor and missing keys stay 0.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("event_registration_timeout")
    val eventRegistrationTimeout: Long = 0,
    @SerializedName("request_interval")
    val requestInterval: Long = 0,
)
