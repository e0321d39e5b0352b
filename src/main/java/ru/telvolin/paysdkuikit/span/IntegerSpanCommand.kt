package ru.telvolin.paysdkuikit.span

import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType

/**
 * Span command carrying one int, such as a colour or a size.
 */
class IntegerSpanCommand(spanType: SpanType, val value: Int) : SpanCommand(spanType)
