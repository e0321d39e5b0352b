package ru.telvolin.books.octopus.entity.response.search

import ru.telvolin.books.octopus.entity.response.common.book.BaseBookItemCollectionKmm
import ru.telvolin.books.octopus.entity.response.enums.SearchSortOrderKmm

/**
 * Модель книг для вкладки поиска.
 *
 * @property sortOrder способ сортировки
 * @property items список книг
 * @property totalCount количество запрошенных книг
 */
class SearchBookOutputModelKmm (
    val sortOrder: SearchSortOrderKmm?,
    val items: List<BaseBookItemCollectionKmm> = emptyList(),
    val totalCount: Int,
)
