/*
 * Applies each emitted map of wish states, keyed by id, to the search paging data. Collection
 * blocks take the state found under their collection model's id, other blocks are kept, and the
 * mapped list replaces the old one.
 */
package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * Сборщик состояний желанности для коллекций.
 */
internal class CollectionWishStateCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<Map<Int, WishState>> {
    override suspend fun emit(value: Map<Int, WishState>) {
        viewModel.pagingService.setList(
            viewModel.pagingService.getData().map { block ->
                if (block is BlockData.Collection) {
                    val cmodel = block.collectionModel
                    // An id missing from the map resets that collection to NONE, so each map must
                    // hold every wished id, not only the changes.
                    block.copy(
                        collectionModel = cmodel.copy(
                            wishState = value[block.collectionModel.id]?.toWishUiState() ?: WishUiState.NONE
                        )
                    )
                } else block
            }
        )
    }
}
