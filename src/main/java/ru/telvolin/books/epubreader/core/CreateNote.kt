/*
 * Decodes a JSON quote description, maps its start position to a root position through jsi, and
 * reports both to the listener as a new note.
 */
package ru.telvolin.books.epubreader.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telvolin.books.favorites.JavaScriptInterface
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.QuoteTextInfo

internal suspend fun createNote(quoteStr: String, jsi: JavaScriptInterface) {

    val quoteTextInfo = Json.decodeFromString<QuoteTextInfo>(quoteStr)

    // If the start position cannot be resolved, root position (0, 0) is used, so the listener is
    // still called.
    val rootPosition = jsi.getRootPositionByTagPosition(quoteTextInfo.startPosition)
        ?: EpubRootPosition(0, 0)

    jsi.listener.onNoteCreate(quoteTextInfo, rootPosition)
}
