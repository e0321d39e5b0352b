package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.search.utils.correctQuery

/**
 * Фильтрует входящий запрос для подсказок. Если запрос корректный и отличается от запроса текущих
 * подсказок, посылает его далее по потоку.
 *
 * @property downstream последующий сборщик данных
 * @property viewModel основная модель экрана поиска
 */
internal class ChangedQueryFilter(
    private val downstream: FlowCollector<String>,
    private val viewModel: SearchViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Drops a query equal to the one the suggestion flow already holds, so the same query is
        // not requested twice in a row.
        if (value.correctQuery() && viewModel.suggestionFlow.value.query != value) {
            downstream.emit(value)
        }
    }
}
