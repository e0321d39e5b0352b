/*
 * Describes the two changes to the current book: set it to the given content, or clear it.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

sealed class CurrentReadingBookAction {

    data class SetCurrentReadingBook(val content: MediaContentWithAuthors) : CurrentReadingBookAction()

    object DeleteCurrentReadingBook : CurrentReadingBookAction()
}
