/*
 * Builds a SQLDelight column adapter that stores any serializable type as JSON text using the
 * default Json instance; the reified T lets each call site resolve its own serializer.
 */
package ru.telvolin.books.octopus.storage.adapters

import app.cash.sqldelight.ColumnAdapter
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

inline fun <reified T : Any> jsonAdapter(): ColumnAdapter<T, String> = object : ColumnAdapter<T, String> {
    override fun decode(databaseValue: String): T
            = Json.decodeFromString(Json.serializersModule.serializer<T>(), databaseValue)

    override fun encode(value: T): String
            = Json.encodeToString(Json.serializersModule.serializer<T>(), value)
}
