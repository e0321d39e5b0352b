/*
 * Holds one decoded search response: result items, optional total count, best-match block and
 * recommended pile.
 */
package ru.telvolin.books.octopus.network.entity.response.search

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.feed.PileModelNet

/**
 * Fields missing from JSON take their defaults, so an absent totalCount becomes 0, not null.
 */
@Serializable
public class SearchResultModelNet(
    val items: List<SearchResultItemModelNet> = emptyList(),
    val totalCount: Int? = 0,
    val bestMatch: SearchBestMatchItemsNet? = null,
    val recommended: PileModelNet? = null
)
