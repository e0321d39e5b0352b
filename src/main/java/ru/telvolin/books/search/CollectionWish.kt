package ru.telvolin.books.search

import ru.telvolin.books.entity.pojo.common.CommonCollection

/**
 * A collection of the search results as the collection wish service takes it: its id and title.
 */
internal data class CollectionWish(
    override val id: Int,
    override val title: String,
) : CommonCollection
