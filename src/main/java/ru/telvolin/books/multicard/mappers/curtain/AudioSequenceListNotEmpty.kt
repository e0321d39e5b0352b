/*
 * Predicate over a sequence list: true when it has at least one element, false when empty.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel

internal object AudioSequenceListNotEmpty : Function1<List<OrderSequenceModel>, Boolean> {
    override fun invoke(items: List<OrderSequenceModel>): Boolean {
        return items.isNotEmpty()
    }
}
