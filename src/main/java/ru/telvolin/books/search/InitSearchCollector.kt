package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Проверяет, что строка запроса не пустая, и вызывает метод `initSearch()`.
 */
internal class InitSearchCollector(
    private val viewModel: SearchViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The emitted Boolean is ignored; a search starts only when the current query is not
        // blank.
        if (viewModel.queryFlow.value.isNotBlank()) viewModel.initSearch()
    }
}
