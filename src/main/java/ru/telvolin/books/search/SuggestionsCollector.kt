/*
 * Requests suggestions for each query that reaches it and publishes them on the view model's
 * suggestion flow. It hides suggestions when the response is not valid.
 */
package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.manager.controllers.toNotification

/**
 * Сборщик результатов запроса подсказок.
 *
 * @property viewModel основная модель экрана поиска
 */
internal class SuggestionsCollector(private val viewModel: SearchViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val response = viewModel.inputSearchApi.getSuggestions(value)
        if (with(viewModel) { response.isValid() }) {
            val data = response.dataNotNull()
            viewModel.mutableSuggestionFlow.emit(value = Suggestions.Show(data.data, value))
            // Info attached to a valid response is sent as a notification only after the
            // suggestions are shown.
            data.info?.let { viewModel.inputSearchApi.sendNotification(it.toNotification()) }
        } else {
            viewModel.mutableSuggestionFlow.emit(value = Suggestions.Hide())
        }
    }
}
