/*
 * A closed set of feed screen kinds, each subclass fixing a numeric id. The set is Serializable.
 * getTitle resolves a localized heading from string resources. toString builds a debug label.
 * getByFeedScreenTypeById maps the ids back to instances.
 */
package ru.telvolin.books.feed.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.R
import java.io.Serializable

/**
 * title defaults to empty and no subclass passes one, so every title is empty.
 */
sealed class FeedScreenType(val id: Int, val title: String = "") : Serializable {

    /**
     * Must run inside composition because stringResource reads the current resources.
     */
    @Composable
    fun getTitle(): String {
        // The when is exhaustive over the sealed subclasses, so adding a subclass requires a
        // branch here and in toString.
        return when (this) {
            is All -> stringResource(id = R.string.feed_title)
            is Book -> stringResource(id = R.string.feed_book_title)
            is Audio -> stringResource(id = R.string.feed_audio_title)
            is Free -> stringResource(id = R.string.feed_free_title)
            is Originals -> stringResource(id = R.string.feed_originals_title)
            is Exclusive -> stringResource(id = R.string.feed_exclusive_title)
            is Press -> stringResource(id = R.string.feed_press_title)
            is Comics -> stringResource(id = R.string.feed_comics_title)
            is Episode -> stringResource(id = R.string.feed_episode_title)
            is Podcast -> stringResource(id = R.string.feed_podcast_title)
        }
    }

    /**
     * Each id must stay unique and match getByFeedScreenTypeById.
     */
    class All : FeedScreenType(id = 1)
    class Book : FeedScreenType(id = 2)
    class Audio : FeedScreenType(id = 3)
    class Press : FeedScreenType(id = 4)
    class Originals : FeedScreenType(id = 5)
    class Exclusive : FeedScreenType(id = 6)
    class Free : FeedScreenType(id = 7)
    class Comics : FeedScreenType(id = 8)
    class Podcast : FeedScreenType(id = 9)
    class Episode : FeedScreenType(id = 10)

    /**
     * Only All prints its type name; the others print the empty title, for example "id:2-title:".
     */
    override fun toString(): String =
        when (this) {
            is All -> "id:$id-type:All"
            is Book -> "id:$id-title:$title"
            is Audio -> "id:$id-title:$title"
            is Free -> "id:$id-title:$title"
            is Originals -> "id:$id-title:$title"
            is Exclusive -> "id:$id-title:$title"
            is Press -> "id:$id-title:$title"
            is Comics -> "id:$id-title:$title"
            is Podcast -> "id:$id-title:$title"
            is Episode -> "id:$id-title:$title"
        }
}
