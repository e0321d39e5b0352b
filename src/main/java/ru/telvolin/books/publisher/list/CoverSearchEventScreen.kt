/*
 * Derives the event screen name and event content of a cover search list from its
 * CoverSearchListParams. Both properties are recomputed from those params on every read, so each
 * read reflects whatever the params hold.
 */
package ru.telvolin.books.publisher.list

import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.core.navigation.events.toEventCollectionType
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.publisher.ui.entity.CoverSearchListParams

internal class CoverSearchEventScreen constructor(
    private val coverSearchListParams: CoverSearchListParams,
) : ContentEventualScreen {

    /**
     * Only the first publisher id is used; with no publisher ids the name is the empty string.
     * With publisher ids [42, 5], the result has the form "/collection/<collection
     * name>/publisher/42/vse".
     */
    override val eventScreenName: String
        get() = coverSearchListParams
            .searchParams
            .publisherIds
            .firstOrNull()
            ?.let { publisherId ->
                val collectionName = coverSearchListParams.coverType.toEventCollectionType()
                "/collection/$collectionName/publisher/$publisherId/vse"
            }.orEmpty()

    /**
     * The id prefers the first sequence id, then the first publisher id, and falls back to 0. For
     * example, sequenceIds [] with publisherIds [7, 9] gives 7. The content type is set only when
     * exactly one content type id is given and it matches a listed type; otherwise it is null.
     */
    override val content: EventContent
        get() = EventContent(
            id = listOf(
                coverSearchListParams.searchParams.sequenceIds,
                coverSearchListParams.searchParams.publisherIds,
            )
                .flatten()
                .firstOrNull() ?: 0,
            name = coverSearchListParams.title,
            contentType = coverSearchListParams.searchParams.contentTypeIds
                .singleOrNull()
                ?.let { contentType ->
                    when (contentType) {
                        ContentType.BOOK.id -> ContentType.BOOK
                        ContentType.AUDIO.id -> ContentType.AUDIO
                        ContentType.PODCAST.id -> ContentType.PODCAST
                        ContentType.SUMMARY.id -> ContentType.SUMMARY
                        ContentType.PRESS.id -> ContentType.PRESS
                        // Unlike the entries above, COMICS is invoked with parentheses, both for
                        // the id comparison and for the result.
                        ContentType.COMICS().id -> ContentType.COMICS()
                        else -> null
                    }
                }?.toEventContentType()
        )

}
