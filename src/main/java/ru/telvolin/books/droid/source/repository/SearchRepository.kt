/*
 * Gives search code one entry point for book, publisher, sequence and genre searches, query
 * suggestions, language and publisher groups, and the genre tree. Each method passes its argument
 * unchanged to the matching SearchInteractor call inside toResult. Every result therefore arrives
 * as a Response wrapping ServerData. The class holds no state, so calls need no order.
 */
package ru.telvolin.books.droid.source.repository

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
import ru.telvolin.books.interactors.SearchInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class SearchRepository(private val searchInteractor: SearchInteractor) {

    /**
     * Takes the same SearchBookInputModel as bookSearch but calls the interactor's search, so the
     * payload is SearchModelResult rather than BookSearchResult.
     */
    suspend fun search(
        searchBookInputModel: SearchBookInputModel
    ): Response<ServerData<SearchModelResult>> = toResult { searchInteractor.search(searchBookInputModel) }

    suspend fun bookSearch(
        searchBookInputModel: SearchBookInputModel
    ): Response<ServerData<BookSearchResult>> = toResult { searchInteractor.bookSearch(searchBookInputModel) }

    /**
     * The query is forwarded as is, so an empty or blank string is not filtered out here; the
     * payload is a plain list of strings.
     */
    suspend fun searchSuggestions(
        query: String
    ): Response<ServerData<List<String>>> = toResult { searchInteractor.searchSuggestions(query) }

    /**
     * This and the next two methods share one shape: an input model goes in, and a
     * SearchOutputModel comes back with its element type (publisher, sequence or genre) set by the
     * method.
     */
    suspend fun getPublisherSearchResult(
        parameters: SearchPublisherInputModel
    ): Response<ServerData<SearchOutputModel<BasePublisherModel>>> = toResult { searchInteractor.getPublisherSearchResult(parameters) }

    suspend fun getSequencesSearchResult(
        parameters: SearchSequenceInputModel
    ): Response<ServerData<SearchOutputModel<SearchSequenceModel>>> = toResult { searchInteractor.getSequencesSearchResult(parameters) }

    suspend fun getGenresSearchResult(
        parameters: SearchGenreInputModel
    ): Response<ServerData<SearchOutputModel<BaseGenreModel>>> = toResult { searchInteractor.getGenresSearchResult(parameters) }

    /**
     * Repository and interactor names differ slightly: this calls getLanguagesGroups, and the next
     * two call getPublishersGroups and getGenresTree.
     */
    suspend fun getLanguageGroups(): Response<ServerData<LanguageGroupsModel>> = toResult { searchInteractor.getLanguagesGroups() }

    suspend fun getPublisherGroups(): Response<ServerData<PublisherGroupsModel>> = toResult { searchInteractor.getPublishersGroups() }

    suspend fun getGenreTree(): Response<ServerData<GenreTreeModel>> = toResult { searchInteractor.getGenresTree() }
}
