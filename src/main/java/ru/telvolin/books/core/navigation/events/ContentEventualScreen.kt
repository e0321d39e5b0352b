/*
 * Eventual screen carrying content whose id and name get reported.
 */
package ru.telvolin.books.core.navigation.events

interface ContentEventualScreen : EventualScreen {
    val content: EventContent
}
