/*
 * A unit of podcast work that starts through a suspending create call.
 */
package ru.telvolin.books.podcasts.commonppc

interface MainPodcastsController {

    suspend fun create()
}
