/*
 * Unescapes a string and decodes it into a single reader position. It returns null for null input,
 * a null unescape result or any decoding exception.
 */
package ru.telvolin.books.epubreader.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.favorites.StringUtils

fun resolveTagPosition(positionStr: String?): EpubReaderPosition? {
    if (positionStr == null) return null
    // Catching every Exception means malformed position strings come back as null rather than
    // being thrown to callers.
    return try {
        val tagPositionStr = StringUtils.unescape(positionStr)
        when {
            tagPositionStr != null -> {
                Json.decodeFromString<EpubReaderPosition>(tagPositionStr)
            }
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}
