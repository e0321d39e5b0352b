/*
 * Menu callback bound to one collection; invoking it passes that collection's id to onMenuClick.
 */
package ru.telvolin.books.search.list.cover

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection

internal class MenuClickAction(
    private val model: CoverSearchListViewModel,
    private val collection: BaseBookItemCollection
) : () -> Unit {
    override fun invoke() {
        model.onMenuClick(collection.id)
    }
}
