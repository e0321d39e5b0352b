/*
 * Applies contentType to the item at index i; an out-of-range i throws.
 */
package ru.telvolin.books.feed.ui.feed

class IndexedContentType(val contentType: (Any?) -> Any?, val items: List<Any?>)

operator fun IndexedContentType.invoke(i: Int): Any? {
    return contentType(items[i])
}
