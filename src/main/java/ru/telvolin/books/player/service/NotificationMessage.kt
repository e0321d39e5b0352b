/*
 * Builds the text lines shown in the download notification. A podcast line is just the episode
 * title. An audiobook line needs a Context to format the chapter list from a string resource, so
 * the service picks the matching toString per subclass.
 */
package ru.telvolin.books.player.service

import android.content.Context
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.R

sealed class NotificationMessage {
    class Podcast(
        private val contentTitle: String,
    ) : NotificationMessage() {

        override fun toString(): String {
            return contentTitle
        }
    }

    class Audio(
        private val content: MediaContentWithAuthors,
        private val parts: Set<Int>
    ) : NotificationMessage() {
        fun toString(context: Context): String {
            // The parts are joined with joinToString's default ", " separator. Example: parts {1,
            // 3} pass "1, 3" into the chapter resource, after the title.
            return "${content.title} ${context.getString(
                R.string.audio_book_chapter_notification,
                parts.joinToString()
            )}"
        }
    }
}
