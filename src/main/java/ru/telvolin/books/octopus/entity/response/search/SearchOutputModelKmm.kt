package ru.telvolin.books.octopus.entity.response.search

/**
 * Общая модель для вкладки поиска.
 *
 * @property items список элементов
 * @property totalCount количество запрошенных элементов
 */
data class SearchOutputModelKmm<T>(
    val items: List<T>,
    val totalCount: Int,
    val name: String,
)
