package ru.telvolin.books.favorites

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Helpers for the strings that WebView.evaluateJavascript hands back.
 */
object StringUtils {

    /**
     * evaluateJavascript returns a script's string result as a JSON string literal ("\"{...}\"").
     * Gives the plain string inside it, the text itself when it is no string literal, or null for
     * a null result.
     */
    fun unescape(value: String): String? {
        val trimmed = value.trim()
        if (trimmed.isEmpty() || trimmed == "null" || trimmed == "undefined") return null
        if (!trimmed.startsWith("\"")) return trimmed
        return runCatching {
            val element = Json.parseToJsonElement(trimmed)
            (element as? JsonPrimitive)?.takeIf { it.isString }?.content ?: element.jsonPrimitive.content
        }.getOrNull()
    }
}
