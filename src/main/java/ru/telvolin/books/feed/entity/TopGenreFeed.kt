/*
 * Contract for a top-genre feed: header texts, image, background color and the paging state of its
 * items.
 */
package ru.telvolin.books.feed.entity

import ru.telvolin.books.core.utils.pagination.PagingState

interface TopGenreFeed {
    val title: String
    val description: String
    val backgroundColor: String?
    val isBackgroundColorFromBackend: Boolean
    val imageUrl: String
    val status: PagingState<List<TopGenreFeedItemData>>
}
