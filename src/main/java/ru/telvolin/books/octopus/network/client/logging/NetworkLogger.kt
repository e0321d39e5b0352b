/*
 * Ktor client Logger that pretty-prints the JSON body in each message and sends the result to
 * Napier at verbose level under the HttpClient tag.
 */
package ru.telvolin.books.octopus.network.client.logging

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.logging.Logger

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class NetworkLogger(
    private val json: Json
) : Logger {
    override fun log(message: String) {
        // If a marker is missing, substringAfter or substringBefore keeps the whole text, so the
        // entire message is treated as the body.
        val body: String = message.substringAfter("BODY START\n").substringBefore("\nBODY END")
        val prettyMessage = " \n" + message.replace(body, tryPrettyPrintJson(body))
        // Сообщение выводится частями по 4000 символов
        val chunks: List<String> = prettyMessage.chunked(4000)

        for (chunk in chunks) {
            Napier.v(chunk, null, "HttpClient")
        }
    }

    init {
        Napier.base(antilog = DebugAntilog())
    }

    private fun tryPrettyPrintJson(input: String): String {
        return try {
            json.encodeToString(
                serializer = JsonElement.serializer(),
                value = Json.parseToJsonElement(input)
            )
        } catch (e: Exception) {
            // Text that is not valid JSON is logged unchanged.
            input
        }
    }

    companion object {
    }
}
