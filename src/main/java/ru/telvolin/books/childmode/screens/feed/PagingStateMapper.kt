/*
 * Maps one raw child feed model to a displayable feed model and marks wished items from the wish
 * map. Models that map to null are removed from the view model's raw feed data, so mapping changes
 * shared view model state.
 */
package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.childmode.entity.ChildFeedModel
import ru.telvolin.books.childmode.entity.toItem
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.kids.ChildItemFeedModel

internal class PagingStateMapper(
	private val viewModel: ChildFeedViewModel,
	private val pagingData: PagingState<List<ChildItemFeedModel>>,
	private val wishContentState: Map<Int, WishState>
) : suspend (ChildItemFeedModel) -> ChildFeedModel? {

	override suspend fun invoke(model: ChildItemFeedModel): ChildFeedModel? {
		// Reported on every call, once per mapped item, with the paging state given at
		// construction.
		viewModel.sendFirstEnterLoadedAnalyticEvent(pagingData)
		val item = model.toItem(
			{ wishContentState.containsWish(it) },
			viewModel
		)
		// Items that cannot be mapped are dropped from the raw feed data
		if (item == null) {
			viewModel.feedRawData.remove(model)
		}
		return item
	}
}
