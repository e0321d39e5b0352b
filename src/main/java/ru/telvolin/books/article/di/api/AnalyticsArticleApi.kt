/*
 * Analytics calls made by the articles feature for article opens, reading progress, content and
 * carousel taps, and link clicks. The progress percent arrives as a string, not a number.
 */
package ru.telvolin.books.article.di.api

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent

interface AnalyticsArticleApi {

    fun openArticle(id: Int, name: String, startSessionTime: Long)

    fun sendArticleProgressPercent(percent: String, id: Int, name: String)

    fun onOpenContent(content: MediaContent, isAvailableForUser: Boolean, collectionTitle: TextModel)

    fun onOpenArticleFromCarousel(id: Int, name: String, collectionTitle: TextModel)

    fun onUrlClick(url: String)
}
