/*
 * Filter that keeps a sequence list only when it holds at least one sequence.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel

internal object NonEmptySequenceListFilter : Function1<List<OrderSequenceModel>, Boolean> {
    override fun invoke(list: List<OrderSequenceModel>): Boolean = list.isNotEmpty()
}
