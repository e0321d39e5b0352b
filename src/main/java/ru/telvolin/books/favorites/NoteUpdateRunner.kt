/*
 * Decodes a note from JSON and forwards it to the interface's listener as a note update, on the
 * calling thread.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.json.Json

internal class NoteUpdateRunner(
    private val quoteStr: String,
    private val jsi: JavaScriptInterface,
) {
    fun run() {
        val quote = Json.decodeFromString<QuoteTextInfo>(quoteStr)
        jsi.listener.onNoteUpdate(quote)
    }
}
