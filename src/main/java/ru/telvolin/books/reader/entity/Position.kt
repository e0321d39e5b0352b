/*
 * Holds a page location and derives reading progress from it.
 */
package ru.telvolin.books.reader.entity

data class Position(
    val page: Int,
    val pageIndex: Int,
    val pageCount: Int
) {
    /**
     * Float division computed once at construction, e.g. page 5 of 20 gives 0.25.
     */
    val progress: Float = page.toFloat() / pageCount
}
