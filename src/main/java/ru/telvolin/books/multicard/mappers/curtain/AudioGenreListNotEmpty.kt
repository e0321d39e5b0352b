/*
 * Predicate over a genre list: true when it has at least one element, false when empty.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel

internal object AudioGenreListNotEmpty : Function1<List<BaseGenreModel>, Boolean> {
    override fun invoke(items: List<BaseGenreModel>): Boolean {
        return items.isNotEmpty()
    }
}
