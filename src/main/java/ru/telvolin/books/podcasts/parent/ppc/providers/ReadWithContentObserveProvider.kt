/*
 * Read side of the read-with content result, collected as a flow of named search outputs holding
 * book collections.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel

interface ReadWithContentObserveProvider {
    val state: Flow<SearchNamedOutputModel<BaseBookItemCollection>>
}
