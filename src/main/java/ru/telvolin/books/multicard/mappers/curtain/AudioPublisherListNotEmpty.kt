/*
 * Predicate over a publisher list: true when it has at least one element, false when empty.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel

internal object AudioPublisherListNotEmpty : Function1<List<BasePublisherModel>, Boolean> {
    override fun invoke(items: List<BasePublisherModel>): Boolean {
        return items.isNotEmpty()
    }
}
