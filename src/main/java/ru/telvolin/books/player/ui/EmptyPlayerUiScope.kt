package ru.telvolin.books.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Пустая реализация [PlayerUiScope] (NullObject): ничего не отображает.
 */
object EmptyPlayerUiScope : PlayerUiScope {
    /**
     * Ignores both isVisible and the modifier, so it never composes anything and takes no layout
     * space.
     */
    @Composable
    override fun MiniPlayerContent(isVisible: Boolean, modifier: Modifier) = Unit
}
