package ru.telvolin.books.search

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.search.entity.BlockData

/**
 * Вспомогательный класс для обработки события [PagingState.Empty].
 *
 * На пустой результат сообщает о выполненном поиске с нулевым количеством результатов.
 */
internal class EmptyStateSearchHandler(private val viewModel: SearchViewModel) {

    /** Обрабатывает события пагинированного источника. */
    suspend fun handle(state: PagingState<List<BlockData>>) {
        // Only Empty reports a search, always with a count of zero and the query and switch state
        // read at that moment.
        when (state) {
            is PagingState.Init, is PagingState.Error, is PagingState.Loaded -> return
            is PagingState.Empty -> viewModel.onSearched(
                0,
                viewModel.queryFlow.value,
                viewModel.uiSwitchState.value,
            )
        }
    }
}
