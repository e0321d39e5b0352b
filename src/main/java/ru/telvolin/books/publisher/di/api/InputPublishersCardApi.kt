/*
 * The data source of the publisher module: the card request and notifications used by
 * PublishersCardViewModel, plus book search and page-numbered series search. Every call suspends
 * and returns a Response whose success value, except for sendNotification, is wrapped in
 * ServerData.
 */
package ru.telvolin.books.publisher.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.cards.PublisherCard
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.response.Response

interface InputPublishersCardApi {

    suspend fun getPublishersCard(id: Int): Response<ServerData<PublisherCard>>

    suspend fun sendNotification(notification: Notification)

    suspend fun searchBooks(searchParams: SearchBookInputModel) : Response<ServerData<BookSearchResult>>

    suspend fun searchSeries(publisherId: Int, page: Int): Response<ServerData<SearchOutputModel<SearchSequenceModel>>>
}
