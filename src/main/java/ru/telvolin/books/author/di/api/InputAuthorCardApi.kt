/*
 * Data and side-effect calls the author card makes into the host: loading a person, paged searches
 * scoped to one person, cancelling login and sending notifications.
 */
package ru.telvolin.books.author.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.response.Response

interface InputAuthorCardApi {

    /**
     * Results come wrapped in both Response and ServerData, so callers unwrap two layers.
     */
    suspend fun getPerson(id: Int): Response<ServerData<PersonCard>>

    suspend fun searchBooks(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult>>

    /**
     * Despite the plural name, personIds is a single Int; page selects which result page to fetch.
     */
    suspend fun searchSeries(
        personIds: Int,
        page: Int
    ): Response<ServerData<SearchOutputModel<SearchSequenceModel>>>

    suspend fun searchGenres(
        personIds: Int,
        page: Int
    ): Response<ServerData<SearchOutputModel<BaseGenreModel>>>

    suspend fun searchPublishers(
        personIds: Int,
        page: Int
    ): Response<ServerData<SearchOutputModel<BasePublisherModel>>>

    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    fun cancelLogin()

    suspend fun sendNotification(notification: Notification)
}
