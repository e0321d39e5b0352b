/*
 * Content screen whose event path combines the content type and id.
 */
package ru.telvolin.books.core.navigation.events

class ContentEventScreen(
    override val content: EventContent
) : ContentEventualScreen {
    override val eventScreenName = "/kartochka/${content.contentType}/${content.id}"
}
