/*
 * Item click callback bound to one collection; invoking it passes that collection's id to onClick.
 */
package ru.telvolin.books.search.list.cover

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection

internal class OpenItemAction(
    private val model: CoverSearchListViewModel,
    private val collection: BaseBookItemCollection
) : () -> Unit {
    override fun invoke() {
        model.onClick(collection.id)
    }
}
