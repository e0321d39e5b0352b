/*
 * Exposes the search endpoints of the Octopus client as suspend functions that return app-level
 * ServerData. Each method runs its whole body inside octopusErrorToThrowable with the shared
 * logger. Where there is input, it first converts the app request model with toKmm, then calls one
 * searchGateway method. It passes the response through responseInfoNotNull and maps the payload
 * into app models with toAppData inside mapData. No state is kept between calls beyond the two
 * injected dependencies, so the methods may be called in any order.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.filter.newfilter.PublisherGroupsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchGenreInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchPublisherInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchSequenceInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchModelResult
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.mapper.search.toKmm
import ru.telvolin.books.interactors.mapper.search.newSearch.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.request.search.SearchSuggestionInputModelKmm

/**
 * Holds only the Octopus client and the RemoteLogger; every method hands the same logger to both
 * octopusErrorToThrowable and responseInfoNotNull.
 */
class SearchInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    /**
     * Takes the same input model as bookSearch but calls a different gateway endpoint and yields
     * SearchModelResult instead of BookSearchResult.
     */
    suspend fun search(searchBookInputModel: SearchBookInputModel): ServerData<SearchModelResult> =
        octopusErrorToThrowable(logger) {
            val searchResult = octopus.searchGateway.getSearchResult(searchBookInputModel.toKmm())
            // mapData is called on what responseInfoNotNull returns, so the conversion to app
            // models only runs on the result of that step, never on the raw gateway response.
            searchResult.responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }

    suspend fun bookSearch(searchBookInputModel: SearchBookInputModel): ServerData<BookSearchResult> =
        octopusErrorToThrowable(logger) {
            val searchResult = octopus.searchGateway.getBookSearchResult(searchBookInputModel.toKmm())
            searchResult.responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }

    /**
     * The raw query string is wrapped directly in SearchSuggestionInputModelKmm with no toKmm
     * mapper, so it reaches the gateway exactly as passed, empty string included.
     */
    suspend fun searchSuggestions(query: String): ServerData<List<String>> = octopusErrorToThrowable(logger) {
        val bookSearchSuggestions = octopus.searchGateway.getSearchSuggestionsResult(
            SearchSuggestionInputModelKmm(query = query)
        )
        bookSearchSuggestions.responseInfoNotNull(logger)
            .mapData { it.toAppData() }
    }

    suspend fun getPublisherSearchResult(parameters: SearchPublisherInputModel):
            ServerData<SearchOutputModel<BasePublisherModel>> = octopusErrorToThrowable(logger) {
        // This and the next two methods share one shape: a typed SearchOutputModel wrapper whose
        // items are converted separately.
        val result = octopus.searchGateway.getPublisherSearchResult(parameters = parameters.toKmm())
        result.responseInfoNotNull(logger)
            .mapData { it.toAppData { it.toAppData() } }
    }

    suspend fun getSequencesSearchResult(parameters: SearchSequenceInputModel):
            ServerData<SearchOutputModel<SearchSequenceModel>> = octopusErrorToThrowable(logger) {
        val result = octopus.searchGateway.getSequencesSearchResult(parameters = parameters.toKmm())
        result.responseInfoNotNull(logger)
            .mapData { it.toAppData { it.toAppData() } }
    }

    suspend fun getGenresSearchResult(parameters: SearchGenreInputModel):
            ServerData<SearchOutputModel<BaseGenreModel>> = octopusErrorToThrowable(logger) {
        val result = octopus.searchGateway.getGenresSearchResult(parameters = parameters.toKmm())
        result.responseInfoNotNull(logger)
            .mapData { it.toAppData { it.toAppData() } }
    }

    /**
     * This and the next two methods take no parameters, so they skip the toKmm request conversion
     * and only map the response.
     */
    suspend fun getLanguagesGroups(): ServerData<LanguageGroupsModel> = octopusErrorToThrowable(logger) {
        val result = octopus.searchGateway.getLanguageGroupsResult()
        result.responseInfoNotNull(logger)
            .mapData { it.toAppData() }
    }

    suspend fun getPublishersGroups(): ServerData<PublisherGroupsModel> = octopusErrorToThrowable(logger) {
        val result = octopus.searchGateway.getPublisherGroupsResult()
        result.responseInfoNotNull(logger)
            .mapData { it.toAppData() }
    }

    /**
     * Returns the genre tree as a single GenreTreeModel, unlike getGenresSearchResult, which
     * returns matching genres wrapped in a SearchOutputModel.
     */
    suspend fun getGenresTree(): ServerData<GenreTreeModel> = octopusErrorToThrowable(logger) {
        val result = octopus.searchGateway.getGenresTreeResult()
        result.responseInfoNotNull(logger)
            .mapData { it.toAppData() }
    }
}
