/*
 * Holds the font family and an optional Typeface that SpanType.Font turns into a span.
 */
package ru.telvolin.paysdkuikit.span

import android.graphics.Typeface
import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType

class FontSpanCommand protected constructor() : SpanCommand(SpanType.Font) {
    lateinit var family: String
        private set
    /**
     * When it is null, only the family name is applied.
     */
    var typeface: Typeface? = null
        private set
}
