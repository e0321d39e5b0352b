/*
 * Passes each platform text span in a Spanned string, with its character range, to a composable
 * callback. SpanNode gives all subclasses a single ApplyToSpans loop. Each subclass only supplies
 * the span array and the callback, and the sealed hierarchy limits which span kinds can be
 * applied.
 */
package ru.telvolin.books.html

import android.text.Spanned
import androidx.compose.runtime.Composable

/**
 * Аналог [android.text.style.CharacterStyle].
 *
 * Наследники данного класса описывают возможность применения только определенных
 * Span-ов к Compose элементам.
 */
sealed class SpanNode<T> : SpanType<T> {
    @Composable
    override fun ApplyToSpans(text: Spanned) {
        for (span in list) {
            // getSpanStart and getSpanEnd return -1 for a span not attached to text, so list must
            // come from this same Spanned.
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            onApply(
                span,
                start,
                end,
            )
        }
    }

    class StyleSpan(
        override val list: Array<android.text.style.StyleSpan>,
        override val onApply: @Composable (android.text.style.StyleSpan, start: Int, end: Int) -> Unit,
    ) : SpanNode<android.text.style.StyleSpan>()

    class UrlSpan(
        override val list: Array<android.text.style.URLSpan>,
        override val onApply: @Composable (android.text.style.URLSpan, start: Int, end: Int) -> Unit,
    ) : SpanNode<android.text.style.URLSpan>()
}
