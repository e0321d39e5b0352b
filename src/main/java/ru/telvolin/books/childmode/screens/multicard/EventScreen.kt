/*
 * Builds the navigation event screen name from the content type and card id. For example, card 42
 * gives a path ending in its content-type segment followed by "/42".
 */
package ru.telvolin.books.childmode.screens.multicard

import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.entity.pojo.book.ContentType

internal class EventScreen(cardId: Int, contentType: ContentType) : EventualScreen {
    override val eventScreenName: String = "/detskiy_rezhim/kartochka" +
            "/${contentType.toEventContentType()}/$cardId"
}
