/*
 * Builds a vertical catalog item for one search result collection and attaches its wish flag and
 * click actions that call back into the feed view model. The mapper is a suspend function object,
 * so it can be passed wherever a transform from collection to item is expected.
 */
package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class PagingSearchStateMapper(
	private val viewModel: ChildFeedViewModel,
	private val wishContentState: Map<Int, WishState>
) : suspend (BaseBookItemCollection) -> VerticalCatalogUIEntity.Data {
	override suspend fun invoke(collection: BaseBookItemCollection): VerticalCatalogUIEntity.Data {
		return collection.toVerticalCatalogUIEntity(
			wishState = wishContentState.containsWish(collection.id),
			onItemClick = OnSearchItemClickAction(viewModel, collection),
			onWishClick = OnSearchWishClickAction(viewModel, collection),
			onMenuClick = OnSearchMenuClickAction(viewModel, collection),
		)
	}
}
