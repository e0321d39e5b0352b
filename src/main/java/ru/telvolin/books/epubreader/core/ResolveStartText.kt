/*
 * Reads the bookmark text from an escaped JSON string. It falls back to "Закладка" when decoding
 * fails or the text is missing or blank.
 */
package ru.telvolin.books.epubreader.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telvolin.books.favorites.StringUtils
import ru.telvolin.books.favorites.BookmarkTextInfo

fun resolveStartText(positionStr: String?): String {
    return try {
        // A null input is passed to the decoder as an empty string.
        Json.decodeFromString<BookmarkTextInfo>(positionStr?.let { StringUtils.unescape(it) } ?: "")
            .text?.ifBlank { null } ?: "Закладка"
    } catch (e: Exception) {
        "Закладка"
    }
}
