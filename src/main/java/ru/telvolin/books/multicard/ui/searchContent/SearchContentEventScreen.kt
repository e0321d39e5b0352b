/*
 * Describes a search-results screen for event reporting, built from its search parameters and
 * title. Both properties are recomputed from those parameters on every read: eventScreenName gives
 * a collection path, and content packs an id, the title and an optional content type into
 * EventContent.
 */
package ru.telvolin.books.multicard.ui.searchContent

import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel

internal class SearchContentEventScreen(
    private val searchParams: SearchBookInputModel,
    private val title: String
) : ContentEventualScreen {

    override val eventScreenName: String
        get() {
            val genre = searchParams.genreIds.firstOrNull()
            val tag = searchParams.tagIds.firstOrNull()
            // Genre takes priority over tag: genreIds [3] with tagIds [9] gives
            // "/collection/mixed/genre/3"; with no genre and no tag the name is empty.
            return when {
                genre != null -> "/collection/mixed/genre/$genre"
                tag != null -> "/collection/mixed/tag/$tag"
                else -> ""
            }
        }

    override val content: EventContent
        get() {
            // The id is the first id found across the author, reader, translator, sequence, genre
            // and publisher lists, in that order; empty authorIds with readerIds [7] gives 7, and
            // all lists empty gives 0.
            val playlistId = listOf(
                searchParams.authorIds,
                searchParams.readerIds,
                searchParams.translatorIds,
                searchParams.sequenceIds,
                searchParams.genreIds,
                searchParams.publisherIds
            ).flatten().firstOrNull() ?: 0
            // A type is chosen only when exactly one content type id is given; zero or several ids
            // leave it null, and a single unmatched id falls back to BOOK.
            val contentType = searchParams.contentTypeIds.singleOrNull()?.let { contentTypeId ->
                when (contentTypeId) {
                    ContentType.BOOK.id -> ContentType.BOOK
                    ContentType.AUDIO.id -> ContentType.AUDIO
                    ContentType.PODCAST.id -> ContentType.PODCAST
                    ContentType.SUMMARY.id -> ContentType.SUMMARY
                    ContentType.PRESS.id -> ContentType.PRESS
                    ContentType.COMICS().id -> ContentType.COMICS()
                    else -> ContentType.BOOK
                }
            }

            return EventContent(
                id = playlistId,
                name = title,
                contentType = contentType?.toEventContentType()
            )
        }
}
