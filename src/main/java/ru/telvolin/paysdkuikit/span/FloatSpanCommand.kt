/*
 * Holds a Float for a span. Its type is RelativeTextSize, so getSpan builds a RelativeSizeSpan.
 */
package ru.telvolin.paysdkuikit.span

import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType

class FloatSpanCommand protected constructor() :
    SpanCommand(SpanType.RelativeTextSize) {

    var value: Float = 0f
        private set
}
