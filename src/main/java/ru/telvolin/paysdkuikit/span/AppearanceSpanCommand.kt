package ru.telvolin.paysdkuikit.span

import android.content.Context
import androidx.annotation.StyleRes
import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType

/**
 * Span command that applies a text appearance style.
 */
class AppearanceSpanCommand(
    spanType: SpanType,
    val context: Context,
    @StyleRes val appearance: Int
) : SpanCommand(spanType)
