/*
 * An event screen that also exposes a product name next to its screen name.
 */
package ru.telvolin.books.core.navigation.events

interface ProductEventualScreen : EventualScreen {
    val productName: String
}
