/*
 * Unescapes a string holding a JSON array of reader positions and builds a quote position from its
 * first two elements.
 */
package ru.telvolin.books.epubreader.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.favorites.EpubQuotePosition
import ru.telvolin.books.favorites.StringUtils

fun resolveQuotePosition(positionStr: String?): EpubQuotePosition? {
    if (positionStr == null) return null
    // Any exception, such as malformed JSON or an array with fewer than two elements, yields null
    // instead of propagating.
    return try {
        val quotePositionStr = StringUtils.unescape(positionStr)
        when {
            // If unescape returns null, the result is null as well.
            quotePositionStr != null -> {
                val list = Json.decodeFromString<ArrayList<EpubReaderPosition>>(quotePositionStr)
                EpubQuotePosition(list[0], list[1])
            }
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}
