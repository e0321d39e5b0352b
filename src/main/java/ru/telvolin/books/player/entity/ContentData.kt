/*
 * Describes a request to start playback, where each variant carries a start time and whether the
 * player screen should open. Audio and Episode hold the content itself, while AudioInfo refers to
 * content by parentId and an optional EpisodeInfo instead of holding it.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

sealed interface ContentData {

    val startTime: Long
    val isNeedOpenPlayerScreen: Boolean

    sealed interface AudioData : ContentData {
        val content: MediaContentWithAuthors
    }

    class Audio(
        override val content: MediaContentWithAuthors,
        override val isNeedOpenPlayerScreen: Boolean,
        val playWhenReady: Boolean,
        override val startTime: Long,
    ) : AudioData {

        /**
         * Equality and hash use only content, so two requests for the same content compare equal
         * even when start time, autoplay or screen flag differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Audio

            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String =
            "Audio(content=$content, isNeedOpenPlayerScreen=$isNeedOpenPlayerScreen, " +
                "playWhenReady=$playWhenReady, startTime=$startTime)"
    }

    class Episode(
        override val content: EpisodeContent,
        override val isNeedOpenPlayerScreen: Boolean,
        val playWhenReady: Boolean,
        override val startTime: Long,
        val lastPosition: AudioPosition?,
    ) : AudioData {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Episode

            // As in Audio, lastPosition and the playback flags are ignored here, and only the
            // episode content decides equality.
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String =
            "Episode(content=$content, isNeedOpenPlayerScreen=$isNeedOpenPlayerScreen, " +
                "playWhenReady=$playWhenReady, startTime=$startTime, lastPosition=$lastPosition)"
    }

    /**
     * As a data class, unlike Audio and Episode, it compares every constructor field, including
     * startTime.
     */
    data class AudioInfo(
        override val isNeedOpenPlayerScreen: Boolean,
        val playWhenReady: Boolean,
        override val startTime: Long,
        val parentId: Int,
        val episodeInfo: EpisodeInfo?,
    ) : ContentData
}
