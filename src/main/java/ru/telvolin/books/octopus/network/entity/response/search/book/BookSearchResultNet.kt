package ru.telvolin.books.octopus.network.entity.response.search.book

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.book.BaseBookItemCollectionNet

/**
 * Сеть. Результат поиска книг
 */
@Serializable
public class BookSearchResultNet(
    val sortOrder: Int? = null,
    val items: List<BaseBookItemCollectionNet> = emptyList(),
    val totalCount: Int? = null
)
