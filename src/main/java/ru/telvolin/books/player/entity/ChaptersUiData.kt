/*
 * Describes the chapter list screen state as a closed hierarchy: NONE for no content, and separate
 * audio and podcast branches that each move from a fixed placeholder list to a loaded list. Every
 * state exposes the same list and title, so UI code can render any of them without checking the
 * branch. It uses isPlaceholder to tell skeleton rows from real ones. Loaded states define value
 * equality by hand, so unchanged data compares equal between emissions.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.player.R
import ru.telvolin.books.ui.compose.utils.UiText

sealed class ChaptersUiData(
    open val list: List<ChapterItem>,
    open val title: UiText,
) {

    object NONE : ChaptersUiData(
        list = emptyList(),
        title = UiText.empty,
    )

    sealed class Audio(
        override val list: List<ChapterItem>,
        override val title: UiText,
    ) : ChaptersUiData(list, title) {

        /**
         * True only for the Loading object; a Loaded instance with an empty list still counts as
         * real data.
         */
        fun isPlaceholder(): Boolean = this is Loading

        // Placeholder chapters shown while the real list is loading
        object Loading : Audio(
            list = List(20) {
                /**
                 * Each row has empty text, no-op click handlers and a not-downloaded state, so it
                 * renders as a skeleton with nothing to act on.
                 */
                ChapterItemImpl(UiText.empty, false, false, UiText.empty, {}, ProgressState.NotDownload {})
            },
            title = UiText.ResourceText(R.string.catalog_title),
        )

        class Loaded(
            override val list: List<ChapterItem>,
            override val title: UiText,
        ) : Audio(list, title) {

            // Compares only list and title by value, so two Loaded instances built from equal
            // chapter lists are interchangeable.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Loaded) return false
                if (list != other.list) return false
                if (title != other.title) return false
                return true
            }

            override fun hashCode(): Int {
                var result = list.hashCode()
                // Combines the two field hashes with the usual 31 multiplier, keeping hashCode
                // consistent with equals.
                result = 31 * result + title.hashCode()
                return result
            }

            override fun toString(): String = "Loaded(list=$list, title=$title)"
        }
    }

    sealed class Podcast(
        override val list: List<PodcastChapterItem>,
        override val title: UiText,
    ) : ChaptersUiData(list, title) {

        fun isPlaceholder(): Boolean = this is Loading

        // Placeholder episodes shown while the real list is loading
        object Loading : Podcast(
            list = List(20) {
                PodcastChapterItemImpl(
                    UiText.empty, false, false, UiText.empty, {},
                    ProgressState.NotDownload {}, UiText.empty, {},
                )
            },
            title = UiText.ResourceText(R.string.catalog_podcast_title),
        )

        class Loaded(
            override val list: List<PodcastChapterItem>,
            override val title: UiText,
            val error: Throwable?,
            val loading: Boolean?,
        ) : Podcast(list, title) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Loaded) return false
                if (list != other.list) return false
                if (title != other.title) return false
                // Error and loading flag take part in equality, so a change in either one alone
                // makes a new state distinct from the previous one.
                if (error != other.error) return false
                if (loading != other.loading) return false
                return true
            }

            override fun hashCode(): Int {
                var result = list.hashCode()
                result = 31 * result + title.hashCode()
                // A null error or loading flag contributes 0 before the next multiplication by 31.
                result = 31 * result + (error?.hashCode() ?: 0)
                result = 31 * result + (loading?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String =
                "Loaded(list=$list, title=$title, error=$error, loading=$loading)"
        }
    }
}
