/*
 * Wish toggle callback for one collection; the Boolean from the UI goes unchanged, together with
 * the collection's id, to onWishClick.
 */
package ru.telvolin.books.search.list.cover

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection

internal class WishClickAction(
    private val model: CoverSearchListViewModel,
    private val collection: BaseBookItemCollection
) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        model.onWishClick(collection.id, boolean)
    }
}
