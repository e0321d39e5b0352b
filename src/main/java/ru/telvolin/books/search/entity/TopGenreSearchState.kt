package ru.telvolin.books.search.entity

import java.io.Serializable

import ru.telvolin.books.ui.compose.entity.TopGenreItem

/**
 * Serializable, so TopGenreState's list items must serialize too; the data objects stay single
 * instances after deserialization, so isPlaceholder still works.
 */
sealed class TopGenreSearchState: Serializable {
    /**
     * UI состояния блока (топ жанров по длинному нажатию на жанр)
     */
    data class TopGenreState(
        val title: String,
        val description: String,
        val topGenres: List<TopGenreItem>,
    ): TopGenreSearchState()

    /**
     * РЕализация блока как placeholder (пока данные до конца не загрузились)
     */
    data object Placeholder: TopGenreSearchState()

    /**
     * Реализация не видимого блока (например, если не выбран жанр)
     */
    data object Invisible: TopGenreSearchState()

    /**
     * Placeholder или нет
     */
    fun isPlaceholder() = this is Placeholder
}
