/*
 * Enum of two event content strings, chitalka and pleer, exposed through the EventContent
 * interface.
 */
package ru.telvolin.books.metrics.events.common.category.login.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

enum class LoginEventContent(override val event: String) : EventContent {
    Chitalka("chitalka"),
    Pleer("pleer");
}
