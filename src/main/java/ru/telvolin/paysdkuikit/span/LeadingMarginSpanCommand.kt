/*
 * Holds the first-line and remaining-line indents, in pixels, that SpanType.LeadingMargin passes
 * to LeadingMarginSpan.Standard.
 */
package ru.telvolin.paysdkuikit.span

import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType

class LeadingMarginSpanCommand protected constructor() :
    SpanCommand(SpanType.LeadingMargin) {

    var first = 0
        private set
    var rest = 0
        private set

}
