/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package ru.telvolin.books.childmode.screens.feed

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
