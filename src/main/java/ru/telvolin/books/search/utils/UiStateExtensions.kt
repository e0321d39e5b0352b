package ru.telvolin.books.search.utils

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.search.PagingStateToUiStateCollector
import ru.telvolin.books.search.SearchViewModel
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.UiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * Maps one paging state of the main search to its screen state, through the same rules as
 * [PagingStateToUiStateCollector].
 */
internal suspend fun PagingState<List<BlockData>>.toUiState(viewModel: SearchViewModel): UiState {
    var uiState: UiState = UiState.StartSearchState
    PagingStateToUiStateCollector({ uiState = it }, viewModel).emit(this)
    return uiState
}

/**
 * Sets the wish mark of every cover in the shown results from [wishStates]; a cover missing from
 * the map gets [WishUiState.NONE]. Any other state is returned as it is.
 */
internal fun UiState.updateBooksWish(wishStates: Map<Int, WishState>): UiState =
    updateBlocks { block ->
        if (block is BlockData.Cover) {
            block.copy(wishState = wishStates[block.id]?.toWishUiState() ?: WishUiState.NONE)
        } else {
            block
        }
    }

/**
 * Sets the wish mark of every collection in the shown results from [wishStates]; a collection
 * missing from the map gets [WishUiState.NONE].
 */
internal fun UiState.updateCollectionsWish(wishStates: Map<Int, WishState>): UiState =
    updateBlocks { block ->
        if (block is BlockData.Collection) {
            block.copy(
                collectionModel = block.collectionModel.copy(
                    wishState = wishStates[block.collectionModel.id]?.toWishUiState() ?: WishUiState.NONE
                )
            )
        } else {
            block
        }
    }

private fun UiState.updateBlocks(update: (BlockData) -> BlockData): UiState {
    if (this !is UiState.ResultQuerySearchState) return this
    val blocks = contentBlockState as? WidgetState.Success ?: return this
    return copy(contentBlockState = WidgetState.Success(blocks.data.map(update)))
}
