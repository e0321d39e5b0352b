/*
 * Applies each emitted map of wish states, keyed by collection id, to the view model's paged list:
 * it reads the current blocks, replaces the wish state of collection blocks and writes the full
 * list back.
 */
package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * [FlowCollector] изменений состояний сердечек в виджетах CollectionWidget.
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class CollectionWishStateCollector(
    private val viewModel: ParamsSearchResultViewModel
) : FlowCollector<Map<Int, WishState>> {
    override suspend fun emit(updatedWishStatesMap: Map<Int, WishState>) {
        viewModel.pagingService.setList(
            viewModel.pagingService.getData().map { block ->
                if (block is BlockData.Collection) {
                    // An id absent from the map gives NONE, so a map holding only id 7 leaves
                    // every other collection without a state.
                    block.copy(
                        collectionModel = block.collectionModel.copy(
                            wishState = updatedWishStatesMap[block.collectionModel.id]?.toWishUiState()
                                ?: WishUiState.NONE
                        )
                    )
                } else {
                    block
                }
            }
        )
    }
}
