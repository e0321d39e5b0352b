/*
 * Analytics events from the podcasts screen: opening content or a serial card, rating or sharing
 * media, and opening the episode list or the about section.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent

sealed class AnalyticsEvent {

    data class OpenContent(
        val collectionTitle: TextModel,
        val content: Content,
    ) : AnalyticsEvent()

    /**
     * rate is a plain Int, and nothing here checks its range.
     */
    data class RateContent(
        val content: MediaContent,
        val rate: Int,
    ) : AnalyticsEvent()

    data class ShareEvent(
        val content: MediaContent,
    ) : AnalyticsEvent()

    data class OpenSerialCard(
        val content: Content
    ) : AnalyticsEvent()

    data class EpisodesListEvent(
        val id: Int
    ) : AnalyticsEvent()

    data class AboutPodcast(
        val id: Int
    ) : AnalyticsEvent()
}
