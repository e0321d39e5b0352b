package ru.telvolin.sso.logger

import ru.telvolin.sso.logger.data.LogJsonCodec

/**
 * One record sent to the log collector, kept as JSON in the local store until it is sent.
 */
data class LogMessage(
    val clientId: String = "",
    val event: String = "",
    val eventAction: String = "",
    val eventLabel: String = "",
    val details: String? = null,
    val state: String? = null,
    val referer: String? = null,
    val headers: String? = null,
    val category: String? = null,
    val deviceId: String? = null,
    val installId: String? = null,
    val packageName: String = "",
    val appVersion: String? = null,
    val sdkVersion: String = SDK_VERSION,
    val timestamp: Long = 0,
    val extra: Map<String, String> = emptyMap(),
) {
    fun toText(): String = LogJsonCodec.gson.toJson(this)

    companion object {
        const val SDK_VERSION = "3.6.0"
    }
}
