package com.ru.stream.mtsquestionnaire.data_models

/**
 * @param msisdnMain - MAIN номер телефона абонента
 * @param msisdnSlave - SLAVE номер телефона абонента
 *
 */
data class AppData(
    val applicationId: String,
    var token: String?,
    var msisdnMain: String?,
    val msisdnSlave: String?,
    val operationSystem: String,
    val operationSystemVersion: String,
    val releaseVersion: String,
    var isDarkMode: Boolean
)
