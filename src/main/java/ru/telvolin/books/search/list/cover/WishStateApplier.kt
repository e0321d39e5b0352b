/*
 * Collects maps from item id to WishState, rebuilds every item in the paging service's current
 * data with a recomputed wish UI state, and writes the list back.
 */
package ru.telvolin.books.search.list.cover

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * Обрабатывает состояние закладок и применяет к данным в paging
 */
internal class WishStateApplier(
    private val model: CoverSearchListViewModel,
) : FlowCollector<Map<Int, WishState>> {
    /**
     * Each emission does one full pass over the data, so even an empty map rewrites every item.
     */
    override suspend fun emit(
        value: Map<Int, WishState>,
    ) {
        model.pagingService.setList(
            model.pagingService.getData().map {
                // copy keeps all other fields of the item, and wishState is recomputed whether or
                // not the item's id is a key in the map.
                it.copy(
                    wishState = value.containsWish(it.id).toWishUiState(),
                )
            },
        )
    }
}
