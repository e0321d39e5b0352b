package ru.telvolin.books.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Публичная поверхность модуля player для отображения UI плеера.
 */
interface PlayerUiScope {
    /**
     * Mini-player widget.
     *
     * @param isVisible показывать ли виджет. При false ничего не компонуется.
     */
    @Composable
    fun MiniPlayerContent(
        isVisible: Boolean,
        modifier: Modifier,
    )
}
