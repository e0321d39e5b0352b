/*
 * Declares the suspending data calls of the search feature: top genres, query suggestions, two
 * searches, badges, and the publisher, language and genre groups behind the filters. All but
 * sendNotification return a Response wrapping ServerData, so callers run them in a coroutine.
 */
package ru.telvolin.books.search.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.filter.newfilter.PublisherGroupsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchModelResult
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.response.Response

interface InputSearchApi {

    suspend fun getTopGenres(): Response<ServerData<TopGenresList?>>

    suspend fun getSuggestions(query: String): Response<ServerData<List<String>>>

    /**
     * Both searches take the same input but return different models, and either payload may be
     * null.
     */
    suspend fun searchAll(searchParams: SearchBookInputModel): Response<ServerData<SearchModelResult?>>

    suspend fun searchBooks(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult?>>

    suspend fun sendNotification(notification: Notification)

    /**
     * Here the nullable mark sits on the ServerData itself, not on the list inside it.
     */
    suspend fun getBadges(): Response<ServerData<List<BaseBadgeModel>>?>
    suspend fun getPublisherGroups(): Response<ServerData<PublisherGroupsModel?>>
    suspend fun getLanguageGroups(): Response<ServerData<LanguageGroupsModel?>>
    suspend fun getGenreTreeModel(): Response<ServerData<GenreTreeModel?>>
}
