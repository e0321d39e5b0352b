/*
 * Lists the screens the search feature can navigate to, from login to content, author, series and
 * article pages.
 */
package ru.telvolin.books.search.di.api

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent

interface OutputSearchApi {
    fun goToLogin()

    fun goToOfflineList()

    fun goToCompilationCard(id: Int, title: String, contentType: ContentType)

    fun goToContentCard(content: MediaContent)

    fun goToPublisher(id: Int, title: String)

    fun goToAuthor(id: Int, title: String)

    fun goToSeries(id: Int, title: String, onlyAccessible: Boolean)

    fun goToTopGenre(id: Int)

    /**
     * This is the only suspending call here, so it needs a coroutine.
     */
    suspend fun goToCompilationShare(id: Int, title: String)

    fun goToArticle(id: Int)
}
