/*
 * Pairs a painter with its loading state so the UI knows whether to draw a placeholder.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.ui.graphics.painter.Painter

data class LoadingPainter(
    val painter: Painter,
    val state: ProgressState,
) {
    fun isNeedPlaceholder(): Boolean {
        // Success and Error both return false.
        return state == ProgressState.InProgress
    }

    enum class ProgressState {
        InProgress,
        Success,
        Error,
    }
}
