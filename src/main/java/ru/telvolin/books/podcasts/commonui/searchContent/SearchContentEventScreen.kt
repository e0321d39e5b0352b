/*
 * Builds analytics event data for a search results screen from its search parameters and title.
 * Both properties are recomputed on every read. The screen name comes from the first genre, parent
 * or tag id. The content takes the first id across the id lists, plus a content type resolved only
 * for a single-type search.
 */
package ru.telvolin.books.podcasts.commonui.searchContent

import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel

internal class SearchContentEventScreen(
    private val searchParams: SearchBookInputModel,
    private val title: String,
) : ContentEventualScreen {

    override val eventScreenName: String
        get() {
            val genreId = searchParams.genreIds.firstOrNull()
            val parentId = searchParams.parentIds.firstOrNull()
            val tag = searchParams.tagIds.firstOrNull()

            // Genre beats parent and parent beats tag: genreIds [5] with tagIds [9] gives the
            // genre path for 5.
            return when {
                genreId != null -> "/collection/mixed/genre/$genreId"
                parentId != null -> "/collection/mixed/parent/$parentId"
                tag != null -> "/collection/mixed/tag/$tag"
                else -> ""
            }
        }

    override val content: EventContent
        get() {
            // The first id in list order wins: empty authorIds, readerIds [12] and genreIds [3]
            // yield 12, and when every list is empty the id is 0.
            val mediaId = listOf(
                searchParams.authorIds,
                searchParams.readerIds,
                searchParams.translatorIds,
                searchParams.sequenceIds,
                searchParams.genreIds,
                searchParams.publisherIds,
                searchParams.parentIds
            ).flatten().firstOrNull() ?: 0

            // A type is resolved only for exactly one id; an empty list, several ids or an
            // unmatched id leaves the event without a content type.
            val contentType = searchParams.contentTypeIds
                .takeIf { list -> list.size == 1 }
                ?.firstOrNull()
                ?.let { id ->
                    when (id) {
                        ContentType.BOOK.id -> ContentType.BOOK
                        ContentType.AUDIO.id -> ContentType.AUDIO
                        ContentType.PODCAST.id -> ContentType.PODCAST
                        ContentType.SUMMARY.id -> ContentType.SUMMARY
                        ContentType.PRESS.id -> ContentType.PRESS
                        ContentType.COMICS().id -> ContentType.COMICS()
                        ContentType.PODCAST.id -> ContentType.PODCAST
                        ContentType.PODCAST_EPISODE.id -> ContentType.PODCAST_EPISODE
                        else -> null
                    }
                }
            return EventContent(
                id = mediaId,
                name = title,
                contentType = contentType?.toEventContentType()
            )
        }

}
