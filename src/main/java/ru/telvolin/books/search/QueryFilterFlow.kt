package ru.telvolin.books.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Класс, позволяющий проверить, что введенная пользователем строка поиска подходит для вызова подсказок.
 *
 * @param upstream поток данных с набором символов
 * @param viewModel основная модель экрана поиска
 */
class QueryFilterFlow(
    private val upstream: Flow<String>,
    private val viewModel: SearchViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect wraps the collector in a new filter; the comparison reads the view model,
        // not filter state.
        upstream.collect(ChangedQueryFilter(collector, viewModel))
    }
}
