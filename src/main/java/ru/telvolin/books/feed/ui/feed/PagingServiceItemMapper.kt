/*
 * Converts one paged feed item into a FeedModel, giving toItem wish state lookups for collections
 * and books from the two maps. Items that toItem cannot convert are removed from
 * viewModel.rawData.
 */
package ru.telvolin.books.feed.ui.feed

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.ItemFeedModel
import ru.telvolin.books.feed.entity.FeedModel
import ru.telvolin.books.feed.entity.toItem

/**
 * Маппинг элементов сервисов
 */
internal class PagingServiceItemMapper(
    private val viewModel: FeedViewModel,
    private val pagingData: PagingState<List<ItemFeedModel>>,
    private val wishCollectionsState: Map<Int, WishState>,
    private val wishBooksState: Map<Int, WishState>
) {
    /**
     * Returns null when toItem yields null, after that item is removed from rawData.
     */
    suspend operator fun invoke(model: ItemFeedModel): FeedModel? {
        // Runs on every item mapped, before conversion, with the whole page state.
        viewModel.sendFirstEnterLoadedAnalyticEvent(pagingData)
        return model.toItem(
            PagingWishCollectionsLambda(wishCollectionsState),
            PagingWishBooksLambda(wishBooksState),
            viewModel
        ).also { item ->
            // Элементы, которые не удалось преобразовать, убираются из исходных данных
            if (item == null) viewModel.rawData.remove(model)
        }
    }
}
