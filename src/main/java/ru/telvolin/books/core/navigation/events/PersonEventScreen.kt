/*
 * Author event screen: id 42 gives the screen name "/authors/42", and the title goes into the
 * content.
 */
package ru.telvolin.books.core.navigation.events

class PersonEventScreen(id: Int, title: String) : ContentEventualScreen {
    override val content = EventContent(
        id = id,
        name = title,
    )
    override val eventScreenName: String = "/authors/${id}"
}
