/*
 * EPUB reader screen whose event path holds the content type and id.
 */
package ru.telvolin.books.core.navigation.events

class EpubReaderEventScreen(
    override val content: EventContent
) : ContentEventualScreen {
    override val eventScreenName = "/bookreader/epub/${content.contentType}/${content.id}"
}
