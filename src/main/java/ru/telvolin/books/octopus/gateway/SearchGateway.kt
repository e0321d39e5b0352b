/*
 * Links app-side search models to the network layer. Each method turns its input model into a
 * network request with toNet, awaits the matching SearchClient call, and maps the network response
 * back into BaseResponseKmm through a toKmm extension. The gateway keeps no state beyond the
 * injected client, so calls are independent and can run in any order. Each imported toKmm is a
 * separate extension picked by receiver type, so removing an import makes the matching call fail
 * to compile rather than fall back to another mapper. The last three methods take no parameters
 * and fetch filter catalogs instead of search hits.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.search.SearchBaseFilterInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchBookInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchGenreInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchPersonInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchPublisherInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchSequenceInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchSuggestionInputModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.entity.response.search.books.BookSearchResultKmm
import ru.telvolin.books.octopus.entity.response.search.filters.GenreTreeModelKmm
import ru.telvolin.books.octopus.entity.response.search.filters.LanguageGroupsModelKmm
import ru.telvolin.books.octopus.entity.response.search.filters.PublisherGroupsModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.SearchResultsModelKmm
import ru.telvolin.books.octopus.entity.response.search.person.SearchPersonModelKmm
import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceModelKmm
import ru.telvolin.books.octopus.entity.response.search.suggestions.SearchSuggestionsResultKmm
import ru.telvolin.books.octopus.mappers.request.search.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.mappers.response.search.books.toKmm
import ru.telvolin.books.octopus.mappers.response.search.filters.toKmm
import ru.telvolin.books.octopus.mappers.response.search.newSearch.toKmm
import ru.telvolin.books.octopus.mappers.response.search.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.sequence.toKmm
import ru.telvolin.books.octopus.mappers.response.search.suggestions.toKmm
import ru.telvolin.books.octopus.network.remote.SearchClient

/**
 * The client is the only dependency, and nothing here caches or retries, so each suspend call
 * reaches SearchClient exactly once.
 */
public class SearchGateway(
    private val searchClient: SearchClient
) {
    /**
     * The lambda given to the response mapper receives the payload as nullable. The safe call
     * keeps a missing payload as null instead of throwing, and only a present payload is
     * converted.
     */
    public suspend fun getSearchResult(
        parameters: SearchBookInputModelKmm
    ): BaseResponseKmm<SearchResultsModelKmm> =
        searchClient
            .getSearchResult(parameters.toNet())
            .toKmm { it?.toKmm() }

    /**
     * Takes the same input type as getSearchResult but calls a different client method and yields
     * BookSearchResultKmm, so choosing between the two decides which endpoint and mapper run.
     */
    public suspend fun getBookSearchResult(
        parameters: SearchBookInputModelKmm
    ): BaseResponseKmm<BookSearchResultKmm> =
        searchClient
            .getBookSearchResult(parameters.toNet())
            .toKmm { it?.toKmm() }

    public suspend fun getSearchSuggestionsResult(
        parameters: SearchSuggestionInputModelKmm
    ): BaseResponseKmm<SearchSuggestionsResultKmm> =
        searchClient
            .getSearchSuggestionsResult(parameters.toNet())
            .toKmm { it?.toKmm() }

    /**
     * For list results the payload mapper takes its own item lambda. The outer toKmm converts the
     * result wrapper, and the inner lambda converts a single item to its app-side type.
     */
    public suspend fun getPublisherSearchResult(
        parameters: SearchPublisherInputModelKmm
    ): BaseResponseKmm<SearchOutputModelKmm<BasePublisherModelKmm>> =
        searchClient
            .getPublisherSearchResult(parameters.toNet())
            .toKmm { it?.toKmm { item -> item.toKmm() } }

    public suspend fun getPersonSearchResult(
        parameters: SearchPersonInputModelKmm
    ): BaseResponseKmm<SearchOutputModelKmm<SearchPersonModelKmm>> =
        searchClient
            .getPersonSearchResult(parameters.toNet())
            .toKmm { it?.toKmm { item -> item.toKmm() } }

    /**
     * Shares its input type with the readers and collections searches, but its items map to
     * SearchPersonModelKmm, while readers map to BasePersonModelKmm, so the two person searches
     * return different models.
     */
    public suspend fun getAuthorsSearchResult(
        parameters: SearchBaseFilterInputModelKmm
    ): BaseResponseKmm<SearchOutputModelKmm<SearchPersonModelKmm>> =
        searchClient
            .getAuthorsSearchResult(parameters.toNet())
            .toKmm { it?.toKmm { item -> item.toKmm() } }

    public suspend fun getReadersSearchResult(
        parameters: SearchBaseFilterInputModelKmm
    ): BaseResponseKmm<SearchOutputModelKmm<BasePersonModelKmm>> =
        searchClient
            .getReadersSearchResult(parameters.toNet())
            .toKmm { it?.toKmm { item -> item.toKmm() } }

    public suspend fun getSequencesSearchResult(
        parameters: SearchSequenceInputModelKmm
    ): BaseResponseKmm<SearchOutputModelKmm<SearchSequenceModelKmm>> =
        searchClient
            .getSequencesSearchResult(parameters.toNet())
            .toKmm { it?.toKmm { item -> item.toKmm() } }

    public suspend fun getGenresSearchResult(
        parameters: SearchGenreInputModelKmm
    ): BaseResponseKmm<SearchOutputModelKmm<BaseGenreModelKmm>> =
        searchClient
            .getGenresSearchResult(parameters.toNet())
            .toKmm { it?.toKmm { item -> item.toKmm() } }

    /**
     * Collection hits are mapped to GeneralPileModelKmm through the feed mapper import, so a
     * change to that feed mapping also changes these search results.
     */
    public suspend fun getCollectionsSearchResult(
        parameters: SearchBaseFilterInputModelKmm
    ): BaseResponseKmm<SearchOutputModelKmm<GeneralPileModelKmm>> =
        searchClient
            .getCollectionsSearchResult(parameters.toNet())
            .toKmm { it?.toKmm { item -> item.toKmm() } }

    /**
     * Sends no request model. The whole genre tree is fetched and converted with the same
     * nullable-payload pattern as the searches.
     */
    public suspend fun getGenresTreeResult(): BaseResponseKmm<GenreTreeModelKmm> =
        searchClient
            .getGenresTreeResult()
            .toKmm { it?.toKmm() }

    public suspend fun getPublisherGroupsResult(): BaseResponseKmm<PublisherGroupsModelKmm> =
        searchClient
            .getPublisherGroupsResult()
            .toKmm { it?.toKmm() }

    public suspend fun getLanguageGroupsResult(): BaseResponseKmm<LanguageGroupsModelKmm> =
        searchClient
            .getLanguageGroupsResult()
            .toKmm { it?.toKmm() }
}
