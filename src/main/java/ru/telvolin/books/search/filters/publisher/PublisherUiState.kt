/*
 * Publisher filter screen state; Empty appears only when the search query is blank and both
 * publisher groups are empty.
 */
package ru.telvolin.books.search.filters.publisher

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.search.entity.PublisherGroupsDataImpl

sealed class PublisherUiState {
    object Empty : PublisherUiState()
    object Loading : PublisherUiState()
    class Result(val publisherGroupsDataImpl: PublisherGroupsDataImpl) : PublisherUiState()
    class Error(val networkErrorType: NetworkErrorType) : PublisherUiState()
}
