/*
 * Suspending data calls for the articles feature. They send a notification, load one full article
 * by id, or load one page of the article list. Both load calls return their result wrapped in a
 * Response of ServerData.
 */
package ru.telvolin.books.article.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.article.FullArticleModel
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.response.Response

interface InputArticlesApi {

    suspend fun sendNotification(notification: Notification)

    suspend fun getArticle(id: Int): Response<ServerData<FullArticleModel>>

    suspend fun getAllArticles(page: Int): Response<ServerData<ArticleListModel>>
}
