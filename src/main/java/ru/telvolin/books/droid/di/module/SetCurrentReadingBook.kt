/*
 * Records a book as the one being read by storing it, wrapped as a CurrentReadingBook.App, under
 * three current-book keys through one proxy.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

suspend fun setCurrentReadingBook(currentBookProxy: CurrentBookProxy, content: MediaContentWithAuthors) {
    // The inserts run one after another and each builds its own App wrapper.
    // clearCurrentReadingBook deletes only READING_BOOK, so the LAST_BOOK and widget entries
    // written here outlive it.
    currentBookProxy.insertCurrentBook(CurrentBookKey.READING_BOOK, CurrentReadingBook.App(content))
    currentBookProxy.insertCurrentBook(CurrentBookKey.LAST_BOOK, CurrentReadingBook.App(content))
    currentBookProxy.insertCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET, CurrentReadingBook.App(content))
}
