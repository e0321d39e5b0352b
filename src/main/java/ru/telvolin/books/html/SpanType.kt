package ru.telvolin.books.html

import android.text.Spanned
import androidx.compose.runtime.Composable

/**
 * Аналог [android.text.style.CharacterStyle].
 *
 * Данный интерфейс описывает возможность применения различных Span-ов к Compose элементам.
 */
internal interface SpanType<T> {
    @Composable
    fun ApplyToSpans(
        text: Spanned,
    )

    val list: Array<T>
    /**
     * Receives a span and its start and end character offsets.
     */
    val onApply: @Composable (T, Int, Int) -> Unit
}
