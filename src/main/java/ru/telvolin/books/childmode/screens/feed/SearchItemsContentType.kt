/*
 * Content-type function that returns null for every item, whatever it is.
 */
package ru.telvolin.books.childmode.screens.feed

internal object SearchItemsContentType : (Any?) -> Any? {
    override fun invoke(item: Any?) = null

}
