/*
 * Normalizes text once, at construction: spaces become underscores, then the text is lowercased,
 * then transliterate() runs.
 */
package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.transliterate

class TransliteratedString(_text: String) {
    val text: String = _text
        .replace(" ", "_")
        .lowercase()
        .transliterate()

    override fun toString(): String = text
}
