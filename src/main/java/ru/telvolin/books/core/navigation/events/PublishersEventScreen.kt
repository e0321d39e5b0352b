/*
 * Publisher event screen: id 7 gives "/publishers/7", and the id and title together form the event
 * content.
 */
package ru.telvolin.books.core.navigation.events

class PublishersEventScreen(id: Int, title: String) : ContentEventualScreen {
    override val content = EventContent(
        id = id,
        name = title,
    )
    override val eventScreenName: String = "/publishers/${id}"
}
