/*
 * Defines the user commands of the podcast episode screen as a sealed hierarchy, so a when over
 * them can be exhaustive. Most commands carry no data; Wish, OnEtcClick and WishSimilar carry
 * values that take part in equality.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.Content

internal sealed class CommandsEpisode {
    data object PodcastClick : CommandsEpisode()

    data object Listen : CommandsEpisode()

    data object OnBackPress : CommandsEpisode()

    data object Share : CommandsEpisode()

    /**
     * Two Wish commands are equal only when isAdd matches.
     */
    data class Wish(val isAdd: Boolean) : CommandsEpisode()

    data object OnDownloadClick : CommandsEpisode()

    data object OnDeleteClick : CommandsEpisode()

    data object OnHideActionsBottomSheetClick : CommandsEpisode()

    data object OnReadOfflineClick : CommandsEpisode()

    data class OnEtcClick(
        val title: String,
        val link: Link
    ) : CommandsEpisode()

    /**
     * The protected no-argument constructor leaves the lateinit fields unset. The public
     * constructor delegates to it and then assigns all three, so instances made through it can be
     * read and compared without an UninitializedPropertyAccessException. Private setters keep the
     * values fixed after construction.
     */
    class WishSimilar protected constructor() : CommandsEpisode() {
        lateinit var feedCollectionTitle: TextModel
            private set
        lateinit var content: Content
            private set
        var isWish: Boolean = false
            private set

        constructor(feedCollectionTitle: TextModel, content: Content, isWish: Boolean) : this() {
            this.feedCollectionTitle = feedCollectionTitle
            this.content = content
            this.isWish = isWish
        }

        /**
         * Compares all three fields, matching the fields used by hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WishSimilar) return false
            if (feedCollectionTitle != other.feedCollectionTitle) return false
            if (content != other.content) return false
            return isWish == other.isWish
        }

        /**
         * Folds the three hashes with multiplier 31. For example, hashes 1 and 2 with isWish false
         * (hash 1237) give (1*31+2)*31+1237 = 2260.
         */
        override fun hashCode(): Int =
            (feedCollectionTitle.hashCode() * 31 + content.hashCode()) * 31 + isWish.hashCode()

        override fun toString(): String =
            "WishSimilar(feedCollectionTitle=$feedCollectionTitle, content=$content, isWish=$isWish)"
    }
}
