package ru.telvolin.books.search

import ru.telvolin.books.search.entity.UiState

/**
 * Определяет видимость кнопки (элемента UI) отмены.
 */
internal class CancelButtonVisibility {

    /**
     * @return true, если при данных параметрах кнопку следует показать пользователю, false в противном случае.
     */
    suspend operator fun invoke(
        searchQuery: String,
        uiState: UiState,
        suggestions: Suggestions
    ): Boolean {
        // The button shows whenever the query is non-empty. With an empty query, it hides only in
        // StartSearchState while suggestions are not shown.
        val uiStateCond = uiState !is UiState.StartSearchState || suggestions is Suggestions.Show
        val searchQueryCond = searchQuery.isNotEmpty()
        return searchQueryCond || uiStateCond
    }
}
