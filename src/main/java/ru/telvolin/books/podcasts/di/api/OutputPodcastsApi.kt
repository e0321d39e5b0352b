/*
 * Navigation and side effects the podcasts feature asks the host app to carry out: login, offline
 * list, podcast, content, author, person and publisher screens, player control, notifications and
 * sharing.
 */
package ru.telvolin.books.podcasts.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface OutputPodcastsApi {

    fun navigateToLogin()
    fun goToOfflineList()
    fun goToPodcast(contentId: Int)
    suspend fun sendNotification(notification: Notification)
    fun goToContent(content: MediaContentWithAuthors)

    fun openAuthors(content: MediaContent, authors: List<BasePersonModel>)
    fun openPerson(id: Int, title: String)
    fun openPublisher(id: Int, title: String)
    fun openPlayer(
        content: MediaContentWithAuthors,
        isNeedOpenScreen: Boolean = true
    )

    fun playPausePlayer()
    /**
     * sendNotification and onShareClick are the only suspend members here, so they must be called
     * from a coroutine.
     */
    suspend fun onShareClick(content: MediaContentWithAuthors)
}
