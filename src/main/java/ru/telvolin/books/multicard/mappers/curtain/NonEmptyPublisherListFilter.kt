/*
 * Filter that keeps a publisher list only when it holds at least one publisher.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel

internal object NonEmptyPublisherListFilter : Function1<List<BasePublisherModel>, Boolean> {
    override fun invoke(list: List<BasePublisherModel>): Boolean = list.isNotEmpty()
}
