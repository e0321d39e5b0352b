/*
 * Keeps a compilation search result only when its items list has at least one entry.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

object CompilationSearchNotEmptyPredicate :
    (SearchOutputModel<SimplePileModel>) -> Boolean by { it.items.isNotEmpty() }
