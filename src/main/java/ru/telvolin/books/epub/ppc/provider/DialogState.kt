/*
 * Lists the dialog states: hidden, fragment end, or a request to remove a note that carries its
 * content and quote.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.QuoteFull

sealed class DialogState {
    object Hidden : DialogState()

    /**
     * Произошел конец фрагмента
     */
    object FragmentEnd : DialogState()

    data class RemoveNote(
        val content: MediaContentWithAuthors,
        val quote: QuoteFull
    ) : DialogState()
}
