/*
 * Filter that keeps a genre list only when it holds at least one genre.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel

internal object NonEmptyGenreListFilter : Function1<List<BaseGenreModel>, Boolean> {
    override fun invoke(list: List<BaseGenreModel>): Boolean = list.isNotEmpty()
}
