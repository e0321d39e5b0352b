/*
 * Filter that keeps a simple-pile search result only when its items list is non-empty, regardless
 * of its other fields.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

internal object NonEmptySimplePileSearchFilter : Function1<SearchOutputModel<SimplePileModel>, Boolean> {
    override fun invoke(searchResult: SearchOutputModel<SimplePileModel>): Boolean = searchResult.items.isNotEmpty()
}
