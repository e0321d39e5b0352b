/*
 * Marks the given content as the book being read by storing it under three current-book keys
 * through the proxy.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal suspend fun setCurrentReadingBook(
	proxy: CurrentBookProxy,
	content: MediaContentWithAuthors
) {
	// Each key gets its own CurrentReadingBook.App wrapper, and the suspend inserts run in order,
	// so a throw here skips the later keys.
	proxy.insertCurrentBook(CurrentBookKey.READING_BOOK, CurrentReadingBook.App(content))
	proxy.insertCurrentBook(CurrentBookKey.LAST_BOOK, CurrentReadingBook.App(content))
	proxy.insertCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET, CurrentReadingBook.App(content))
}
