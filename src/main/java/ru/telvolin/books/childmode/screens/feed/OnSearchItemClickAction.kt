/*
 * Callback bound to one search result; invoking it reports a click on that item to the view model.
 */
package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection

internal class OnSearchItemClickAction(
    private val viewModel: ChildFeedViewModel,
    private val content: BaseBookItemCollection
) : () -> Unit {
    override fun invoke() {
        viewModel.onSearchItemClick(content)
    }
}
