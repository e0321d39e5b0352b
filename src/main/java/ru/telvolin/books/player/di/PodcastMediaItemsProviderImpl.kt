/*
 * Builds the Media3 playback item for a single podcast episode, implementing the player's
 * PodcastMediaItemsProvider. It takes the episode's content record and an already resolved stream
 * URL, and packs file identity, title, authors, a formatted subtitle and artwork into one
 * MediaItem. It holds no state apart from the Context, which is used only to read string
 * resources. The list it returns always has exactly one element.
 */
package ru.telvolin.books.player.di

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import ru.telvolin.books.core.utils.toDateFormat
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastMediaItemsProvider

class PodcastMediaItemsProviderImpl(private val context: Context) : PodcastMediaItemsProvider {

    override fun getMediaItems(
        episode: ContentData.Episode,
        url: String,
    ): List<MediaItem> {

        val item = MediaItem.Builder().apply {
            // The file id serves as both media id and custom cache key, so Media3 caches data by
            // file rather than by URL, and a cached episode still matches if its URL changes.
            setMediaId(episode.content.fileInfo.fileId.toString())
            setCustomCacheKey(episode.content.fileInfo.fileId.toString())
            setUri(Uri.parse(url))
            // This gives only the generic audio base type with no specific container format.
            setMimeType(MimeTypes.BASE_TYPE_AUDIO + "/x-unknown")

            setMediaMetadata(
                MediaMetadata.Builder().apply {
                    setMediaType(MediaMetadata.MEDIA_TYPE_AUDIO_BOOK_CHAPTER)
                    setTitle(episode.content.title)
                    setArtist(episode.content.authors.joinToString { it.name })
                    // The subtitle has four cases, based on whether numberInParent is zero and
                    // whether publishedTimestamp is zero. For example, numberInParent 3 with
                    // timestamp 0 selects player_episode_info_title with 3, and numberInParent 0
                    // with a non-zero timestamp selects the trailer_date resource with the
                    // formatted date.
                    setSubtitle(
                        if (episode.content.numberInParent == 0 && episode.content.publishedTimestamp == 0L)
                            context.getString(R.string.player_episode_info_trailer_title)
                        else if (episode.content.numberInParent == 0)
                            context.getString(
                                R.string.player_episode_info_trailer_date_title,
                                episode.content.publishedTimestamp.toDateFormat()
                            )
                        else if (episode.content.publishedTimestamp == 0L)
                            context.getString(
                                R.string.player_episode_info_title,
                                episode.content.numberInParent
                            )
                        else
                            context.getString(
                                R.string.player_episode_info_title_date,
                                episode.content.numberInParent,
                                episode.content.publishedTimestamp.toDateFormat()
                            )
                    )

                    // Consumers read these string keys back from the metadata extras. The image
                    // path duplicates the artwork URI set below.
                    setExtras(
                        bundleOf(
                            "BOOK_IMAGE_PATH_EXTRA" to episode.content.imageUrl.large,
                            "FILE_ID_EXTRA" to episode.content.fileInfo.fileId
                        )
                    )
                    setArtworkUri(Uri.parse(episode.content.imageUrl.large))

                }.build()
            )
        }.build()

        // The result is wrapped as a one-element list to fit the provider's list-based contract.
        return listOf(item)
    }
}
