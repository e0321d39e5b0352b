/*
 * Defines the closed set of commands that CommandsPodcastProvider carries through its shared flow.
 * Most cases are data objects or data classes, so two commands with the same fields compare equal
 * and print by name. WishSimilar gets the same value behaviour from hand-written members instead.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.player.PlayerExternalState

sealed class CommandsPodcast {
    data object Listen : CommandsPodcast()

    data class ListenEpisodeClick(
        val episode: PodcastEpisode,
        val playerState: PlayerExternalState
    ) : CommandsPodcast()

    data class EtcClick(val content: PodcastEpisode) : CommandsPodcast()

    data class Wish(val isAdd: Boolean) : CommandsPodcast()

    data class ShareEpisode(val content: MediaContentWithAuthors) : CommandsPodcast()

    data object Authors : CommandsPodcast()

    data object SharePodcast : CommandsPodcast()

    /**
     * Outside the class, only the three-argument constructor can be reached, so content and
     * feedCollectionTitle are set before equals, hashCode or toString read them. An instance built
     * by the no-argument constructor alone would throw UninitializedPropertyAccessException on
     * first read.
     */
    class WishSimilar protected constructor() : CommandsPodcast() {
        constructor(content: Content, feedCollectionTitle: TextModel, isWish: Boolean) : this() {
            this.content = content
            this.feedCollectionTitle = feedCollectionTitle
            this.isWish = isWish
        }

        lateinit var content: Content
            private set
        lateinit var feedCollectionTitle: TextModel
            private set
        var isWish = false
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WishSimilar) return false
            if (feedCollectionTitle != other.feedCollectionTitle) return false
            if (content != other.content) return false
            return isWish == other.isWish
        }

        /**
         * Uses the same three fields as equals, in the order title, content, isWish. For example,
         * title hash 1, content hash 2 and isWish false (hash 1237) give (1*31+2)*31+1237 = 2260.
         */
        override fun hashCode(): Int {
            return (feedCollectionTitle.hashCode() * 31 + content.hashCode()) * 31 + isWish.hashCode()
        }

        override fun toString(): String {
            return "WishSimilar(feedCollectionTitle=$feedCollectionTitle, content=$content, isWish=$isWish)"
        }
    }

    data object OnBackPress : CommandsPodcast()

    data object OnHideBottomSheetClick : CommandsPodcast()
    data object OnHideActionsBottomSheetClick : CommandsPodcast()
    /**
     * As a plain object, its toString is the default class name with a hash code rather than the
     * bare name; equality is still by identity.
     */
    object OnReadOfflineClick: CommandsPodcast()

    data object OnSortClick: CommandsPodcast()
}
