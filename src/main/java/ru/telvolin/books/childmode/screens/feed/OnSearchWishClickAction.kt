/*
 * Callback bound to one search result that passes the given wish flag with it to the view model.
 */
package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection

internal class OnSearchWishClickAction(
    private val viewModel: ChildFeedViewModel,
    private val content: BaseBookItemCollection
) : (Boolean) -> Unit {
    override fun invoke(isWish: Boolean) = viewModel.onSearchWishClick(content, isWish)
}
