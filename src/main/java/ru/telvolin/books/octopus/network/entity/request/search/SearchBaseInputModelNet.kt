package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.Serializable

/**
 * Модель для поиска
 * @property query поисковый запрос
 * @property page указание страницы, с которой нужно начать выдачу
 * @property count желаемое количество выдачи
 */
@Serializable
internal data class SearchBaseInputModelNet(
    val count: Int,
    val page: Int,
    val query: String?
)
