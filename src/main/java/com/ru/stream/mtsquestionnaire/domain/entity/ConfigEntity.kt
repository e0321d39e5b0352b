/*
 * Timing settings returned by the config request, both held as Long.
 */
package com.ru.stream.mtsquestionnaire.domain.entity

data class ConfigEntity(
    val eventRegistrationTimeout: Long,
    val requestInterval: Long
)
