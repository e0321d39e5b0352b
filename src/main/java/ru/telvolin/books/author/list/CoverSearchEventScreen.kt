/*
 * Turns a list's search parameters into the analytics screen name and event content that
 * CoverSearchListScreen delegates its ContentEventualScreen members to. Both properties are
 * getters, so they are recomputed from the same params on each read and hold no state of their
 * own.
 */
package ru.telvolin.books.author.list

import ru.telvolin.books.author.entity.CoverSearchListParams
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.core.navigation.events.toEventCollectionType
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.entity.pojo.book.ContentType

/**
 * Данные экрана списка для работы с событиями
 */
internal class CoverSearchEventScreen(
    private val coverSearchListParams: CoverSearchListParams,
) : ContentEventualScreen {

    override val eventScreenName: String
        get() {
            // Only the first author or genre id is used. An author id takes precedence over a
            // genre id, and with neither the name is an empty string.
            val authorId = coverSearchListParams.searchParams.authorIds.firstOrNull()
            val genreId = coverSearchListParams.searchParams.genreIds.firstOrNull()
            return when {
                authorId != null -> "/collection/${coverSearchListParams.coverType.toEventCollectionType()}/author/$authorId/vse"
                genreId != null -> "/collection/mixed/genre/$genreId/"
                else -> ""
            }
        }

    override val content: EventContent
        get() = EventContent(
            id = coverSearchListParams.searchParams.run {
                // Ids are searched in this order, so with authorIds empty and readerIds [7, 9] the
                // event id is 7. If every list is empty, it falls back to 0.
                listOf(
                    authorIds,
                    readerIds,
                    translatorIds,
                    sequenceIds,
                    genreIds,
                    publisherIds,
                )
            }.flatten().firstOrNull() ?: 0,
            name = coverSearchListParams.title,
            // Тип контента определяется, только если задан ровно один
            contentType = coverSearchListParams.searchParams.contentTypeIds
                .singleOrNull()
                ?.let { id ->
                    when (id) {
                        // Any id not matched by these six cases leaves contentType null, as does a
                        // list of zero or several ids.
                        ContentType.BOOK.id -> ContentType.BOOK
                        ContentType.AUDIO.id -> ContentType.AUDIO
                        ContentType.PODCAST.id -> ContentType.PODCAST
                        ContentType.SUMMARY.id -> ContentType.SUMMARY
                        ContentType.PRESS.id -> ContentType.PRESS
                        ContentType.COMICS().id -> ContentType.COMICS()
                        else -> null
                    }
                }?.toEventContentType(),
        )
}
