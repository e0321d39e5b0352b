/*
 * Predicate over a tag list: true with at least one element, false when empty.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseTagModel

internal object AudioTagListNotEmpty : Function1<List<BaseTagModel>, Boolean> {
    override fun invoke(items: List<BaseTagModel>): Boolean {
        return items.isNotEmpty()
    }
}
