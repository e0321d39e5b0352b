/*
 * Read side of the read-with content stream; as a plain Flow it offers no current value to read
 * synchronously.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel

/**
 * Предоставляет данные из [ReadWithContentProvider]
 */
interface ReadWithContentObserveProvider {

    val state: Flow<SearchNamedOutputModel<BaseBookItemCollection>>
}
