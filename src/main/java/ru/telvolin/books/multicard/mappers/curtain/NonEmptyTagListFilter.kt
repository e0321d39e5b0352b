/*
 * Filter that keeps a tag list only when it holds at least one tag.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseTagModel

internal object NonEmptyTagListFilter : Function1<List<BaseTagModel>, Boolean> {
    override fun invoke(list: List<BaseTagModel>): Boolean = list.isNotEmpty()
}
