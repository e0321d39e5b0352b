/*
 * Maps hex color strings to highlight styles and back. Underlining overrides any color, an unknown
 * or null color falls back to GREEN, and UNDERLINED maps back to null because it has no color.
 */
package ru.telvolin.books.epub

import ru.telvolin.books.entity.pojo.quotes.HighlightStyle

internal fun toHighlightStyle(color: String?, isUnderlined: Boolean): HighlightStyle {
    if (isUnderlined) return HighlightStyle.UNDERLINED
    // The match is exact and case-sensitive, so "#00c213" or any other spelling also lands in the
    // GREEN fallback.
    return when (color) {
        "#00C213" -> HighlightStyle.GREEN
        "#EBA700" -> HighlightStyle.ORANGE
        "#1092E3" -> HighlightStyle.BLUE
        "#F66331" -> HighlightStyle.RED
        else -> HighlightStyle.GREEN
    }
}

internal fun HighlightStyle.toCoreStyle(): String? {
    return when (this) {
        HighlightStyle.GREEN -> "#00C213"
        HighlightStyle.ORANGE -> "#EBA700"
        HighlightStyle.BLUE -> "#1092E3"
        HighlightStyle.RED -> "#F66331"
        HighlightStyle.UNDERLINED -> null
    }
}
