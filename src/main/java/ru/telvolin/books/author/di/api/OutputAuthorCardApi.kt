/*
 * Navigation callbacks that leave the author card for genre, publisher, series, content, offline
 * list, share or login destinations.
 */
package ru.telvolin.books.author.di.api

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.common.Content

interface OutputAuthorCardApi {
    fun goToContentByGenre(id: Int, title: String)
    fun goToPublisher(id: Int, title: String)
    fun goToSeries(id: Int, title: String)
    fun goToContentCard(content: Content)
    fun goToOfflineList()
    /**
     * The only suspending call here, so it must run inside a coroutine.
     */
    suspend fun navigateToShareAuthor(basePerson: BasePersonModel, roles: String)
    fun navigateToLogin()
}
