/*
 * Write side of the read-with content stream; emit suspends, so callers must be inside a
 * coroutine.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel

/**
 * Предназначен для обновления значений в [ReadWithContentProvider]
 */
interface ReadWithContentEventProvider {

    suspend fun emit(data: SearchNamedOutputModel<BaseBookItemCollection>)
}
