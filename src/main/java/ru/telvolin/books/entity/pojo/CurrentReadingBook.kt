/*
 * Sealed serializable wrapper for the book being read: the School, Serial and App variants each
 * pass their own object up as the shared content, so callers can read it without branching on the
 * variant.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent

sealed class CurrentReadingBook(val content: MediaContentWithAuthors) : Serializable {

    class School(val baseSchoolBook: BaseSchoolBook) : CurrentReadingBook(baseSchoolBook)

    class Serial(val serialContent: SerialContent) : CurrentReadingBook(serialContent)

    class App(val appContent: MediaContentWithAuthors) : CurrentReadingBook(appContent)
}
