/*
 * Groups the kinds one search hit may be into a single value, each field nullable and null by
 * default.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

/**
 * Nothing here enforces that only one field is set.
 */
data class SearchResultItemsModelKmm(
    val book: BookSearchResultModelKmm? = null,
    val person: PersonSearchResultModelKmm? = null,
    val publisher: PublisherSearchResultModelKmm? = null,
    val sequence: SequenceSearchResultModelKmm? = null,
    val genre: GenreSearchResultModelKmm? = null,
    val collection: CollectionSearchResultModelKmm? = null,
    val article: ArticleSearchResultModelKmm? = null,
)
