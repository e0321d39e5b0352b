/*
 * Declares the actions the player asks the host application to perform outside the player:
 * sharing, opening offers with their PlayerOfferPlace, login, multi-card and podcast screens, and
 * sending notifications.
 */
package ru.telvolin.books.player.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface PlayerOutputApi {
    fun shareBook(content: MediaContentWithAuthors)
    fun goToOffer(
        content: MediaContent,
        offerPlace: PlayerOfferPlace
    )

    /**
     * The default callback does nothing, so callers may ignore the login result.
     */
    fun goToLogin(onResult: (result: Boolean) -> Unit = { })
    fun goToMultiCard(
        content: MediaContent
    )

    fun goToPodcast(content: EpisodeContent)
    suspend fun sendNotification(notification: Notification)
}
