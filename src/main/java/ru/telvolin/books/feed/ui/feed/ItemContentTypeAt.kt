/*
 * Maps a list index to the content type of the item at that index; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package ru.telvolin.books.feed.ui.feed

internal class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
