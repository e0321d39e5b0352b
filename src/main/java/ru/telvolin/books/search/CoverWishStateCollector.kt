/*
 * Applies each emitted map of wish states, keyed by cover id, to the cover blocks in the search
 * paging data, then writes the whole mapped list back through the paging service.
 */
package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * Сборщик состояний желанности для обложек книг в пагинированных данных поиска.
 */
internal class CoverWishStateCollector(private val viewModel: SearchViewModel) : FlowCollector<Map<Int, WishState>> {
    override suspend fun emit(value: Map<Int, WishState>) {
        viewModel.pagingService.setList(
            viewModel.pagingService.getData().map {
                if (it is BlockData.Cover) {
                    // For example, a map holding only id 5 sets cover 5 from its state and sets
                    // every other cover to NONE.
                    val state = value[it.id]?.toWishUiState() ?: WishUiState.NONE
                    it.copy(wishState = state)
                } else it
            }
        )
    }
}
