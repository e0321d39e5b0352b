/*
 * Language filter screen state; Empty is chosen when both loaded groups are empty, and Result
 * carries both groups.
 */
package ru.telvolin.books.search.filters.language

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.search.entity.LanguageGroupsDataImpl

sealed class LanguageUiState {
    object Empty : LanguageUiState()
    object Loading : LanguageUiState()
    class Result(val languageGroupsDataImpl: LanguageGroupsDataImpl) : LanguageUiState()
    class Error(val networkErrorType: NetworkErrorType) : LanguageUiState()
}
