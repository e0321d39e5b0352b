/*
 * Provides two fixed button locations, each reporting its lowercase constructor string as event.
 */
package ru.telvolin.books.metrics.events.common.constants

enum class CommonButtonLocation(override val event: String) : ButtonLocation {
    PopUp("popup"),
    NoName("no_name")
}
