/*
 * Implements the top-genre feed contract in two forms: loaded data, which also carries an id, or
 * one shared placeholder object.
 */
package ru.telvolin.books.feed.entity

import ru.telvolin.books.core.utils.pagination.PagingState

sealed class TopGenreFeedData: TopGenreFeed {
    data class Data(
        val id: Int,
        override val title: String,
        override val description: String,
        override val backgroundColor: String?,
        override val imageUrl: String,
        override val isBackgroundColorFromBackend: Boolean,
        override val status: PagingState<List<TopGenreFeedItemData>>
    ) : TopGenreFeedData()

    /**
     * Returns an empty string for every text field, including the nullable background color, false
     * for the backend flag, and PagingState.Init as the paging state.
     */
    object Placeholder : TopGenreFeedData() {
        override val title: String get() = ""
        override val description: String get() = ""
        override val backgroundColor: String get() = ""
        override val imageUrl: String get() = ""
        override val isBackgroundColorFromBackend: Boolean get() = false
        override val status: PagingState<List<TopGenreFeedItemData>> get() = PagingState.Init
    }
}
