/*
 * Fixed page sizes: 30 items for horizontal collections, 200 for vertical.
 */
package ru.telvolin.books.octopus.tools

internal object PageItemCountConstants {
    const val HORIZONTAL_COLLECTION_SIZE = 30
    const val VERTICAL_COLLECTION_SIZE = 200
}
