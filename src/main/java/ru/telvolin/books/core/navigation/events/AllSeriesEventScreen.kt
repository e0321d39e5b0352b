/*
 * The name embeds the series id, and the content keeps the id and title.
 */
package ru.telvolin.books.core.navigation.events

class AllSeriesEventScreen(
    id: Int,
    title: String?
) : ContentEventualScreen {

    override val content = EventContent(id, title, null)

    override val eventScreenName = "/series/$id/vse"
}
