package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys decode without error.
 */
@Serializable
data class TopGenreListModelNet(
    /**
     * Заголовок списка топов жанров.
     */
    val title: String? = null,
    /**
     * Сабтайтл списка топов жанров.
     */
    val description: String? = null,
    /**
     * Список топов жанров.
     */
    val items: List<BaseTopGenreModelNet>? = null
)
