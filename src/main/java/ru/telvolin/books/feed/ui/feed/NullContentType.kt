/*
 * Shared singleton content-type mapping that returns null for every item.
 */
package ru.telvolin.books.feed.ui.feed

internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
