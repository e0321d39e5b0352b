package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.search.entity.UiState

/** Вспомогательный класс для эмита в поток UI событий [SearchViewModel.uiStateFlow]. */
internal class UiStateEmitter(private val viewModel: SearchViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        // Forwards each state unchanged into the view model's UI state flow.
        viewModel.uiStateFlow.emit(value)
    }
}
