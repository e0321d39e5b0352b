/*
 * Applies each emitted map of wish states, keyed by the cover block's id, to the view model's
 * paged list: cover blocks get a fresh wish state, other blocks are kept, and the list is written
 * back whole.
 */
package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * [FlowCollector] изменений состояний сердечек книг в виджетах CoverWidget.
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class CoverWishStateCollector(
    private val viewModel: ParamsSearchResultViewModel
) : FlowCollector<Map<Int, WishState>> {
    override suspend fun emit(updatedWishStatesMap: Map<Int, WishState>) {
        viewModel.pagingService.setList(
            viewModel.pagingService.getData().map { block ->
                if (block is BlockData.Cover) {
                    // Covers whose id is not in the map fall back to NONE rather than keeping
                    // their previous state.
                    block.copy(
                        wishState = updatedWishStatesMap[block.id]?.toWishUiState() ?: WishUiState.NONE
                    )
                } else {
                    block
                }
            }
        )
    }
}
