/*
 * Navigation targets of the publisher module. Sharing suspends, so callers must invoke it from a
 * coroutine.
 */
package ru.telvolin.books.publisher.di.api

import ru.telvolin.books.entity.pojo.common.Content

interface OutputPublishersCardApi {

    fun goToOfflineList()

    fun navigateToLogin()

    suspend fun navigateToSharePublishers(id: Int, title: String)

    fun goToContentCard(content: Content)

    fun goToSeries(id: Int, title: String)
}
