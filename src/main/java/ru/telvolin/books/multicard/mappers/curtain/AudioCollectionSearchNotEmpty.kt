/*
 * Predicate over a search output that is true only when its items list is non-empty; any other
 * field of the output is ignored.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

internal object AudioCollectionSearchNotEmpty : Function1<SearchOutputModel<SimplePileModel>, Boolean> {
    override fun invoke(output: SearchOutputModel<SimplePileModel>): Boolean {
        return output.items.isNotEmpty()
    }
}
