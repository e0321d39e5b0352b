/*
 * Maps an index to contentType of items[index]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package ru.telvolin.books.childmode.screens.feed

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
