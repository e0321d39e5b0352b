/*
 * Analytics callbacks the podcasts screens report: opening content, the about and episode-list
 * views, serial content, sharing and rating.
 */
package ru.telvolin.books.podcasts.di.api

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent

interface AnalyticsPodcastApi {
    /**
     * collectionTitle and isFilter default to null, so callers only need to pass availability and
     * content.
     */
    fun onOpenContent(
        collectionTitle: TextModel? = null,
        isFilter: Boolean? = null,
        isAvailableForUser: Boolean,
        content: MediaContent
    )

    fun onAboutPodcastOpen(id: Int)

    fun onEpisodesListOpen(id: Int)

    fun onOpenSerialContent(content: MediaContent)

    fun onShareClick(content: MediaContent)

    fun onContentRate(content: MediaContent, rate: Int)
}
