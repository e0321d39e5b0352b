/*
 * Write side for the read-with content result, a named search output of book collections.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel

interface ReadWithContentEventProvider {
    suspend fun emit(data: SearchNamedOutputModel<BaseBookItemCollection>)
}
