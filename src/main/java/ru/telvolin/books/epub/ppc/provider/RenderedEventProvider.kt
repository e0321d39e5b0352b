/*
 * Write side for a Boolean flag that says whether the reader is rendered.
 */
package ru.telvolin.books.epub.ppc.provider

interface RenderedEventProvider {
    fun setIsReaderRendered(state: Boolean)
}
