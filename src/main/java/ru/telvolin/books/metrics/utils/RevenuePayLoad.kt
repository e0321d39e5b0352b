package ru.telvolin.books.metrics.utils

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Extra data of a revenue event: the user who paid. It travels as the revenue's JSON payload.
 */
@Serializable
data class RevenuePayLoad(val userId: String) {
    fun toJson(): String = Json.encodeToString(this)
}
