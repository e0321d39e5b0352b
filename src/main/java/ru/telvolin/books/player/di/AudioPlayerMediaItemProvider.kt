/*
 * Builds one Media3 MediaItem per (link, url) pair of an audiobook, in input order. The media id
 * and the custom cache key both come from the link's file id, so cached data is keyed by file id
 * rather than by the URL string. Every item carries the same book-level metadata (title,
 * comma-joined author names, large cover as artwork and extra) plus its own part number.
 */
package ru.telvolin.books.player.di

import android.content.Context
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.R
import ru.telvolin.books.player.service.ppc.controllers.audio.AudioMediaItemsProvider

class AudioPlayerMediaItemProvider(
    private val context: Context,
) : AudioMediaItemsProvider {

    /**
     * Track number and subtitle come from link.sequenceId, while the total track count is the list
     * size: three pairs give totalTrackCount 3 on each item, whatever their sequence ids are.
     */
    override fun getMediaItems(
        linksWithUrl: List<Pair<Link, String>>,
        content: MediaContentWithAuthors,
    ): List<MediaItem> = linksWithUrl.map { (link, uri) ->
        MediaItem.Builder()
            .setMediaId(link.fileId.toString())
            .setCustomCacheKey(link.fileId.toString())
            .setUri(uri.toUri())
            .setMimeType(MimeTypes.AUDIO_UNKNOWN)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setMediaType(MediaMetadata.MEDIA_TYPE_AUDIO_BOOK_CHAPTER)
                    .setTitle(content.title)
                    .setArtist(content.authors.joinToString { it.name })
                    .setTrackNumber(link.sequenceId)
                    .setTotalTrackCount(linksWithUrl.size)
                    .setSubtitle(context.getString(R.string.part_number, link.sequenceId))
                    .setExtras(
                        bundleOf(
                            "BOOK_IMAGE_PATH_EXTRA" to content.imageUrl.large,
                            "FILE_ID_EXTRA" to link.fileId,
                        )
                    )
                    .setArtworkUri(content.imageUrl.large.toUri())
                    .build()
            )
            .build()
    }

}
