/*
 * Carries the Layout.Alignment that SpanType.Alignment reads to build an AlignmentSpan.Standard.
 */
package ru.telvolin.paysdkuikit.span

import android.text.Layout
import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType

class AlignmentSpanCommand protected constructor() :
    SpanCommand(SpanType.Alignment) {

    /**
     * Reading it before it is assigned throws.
     */
    lateinit var alignment: Layout.Alignment
        private set

}
