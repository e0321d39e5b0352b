/*
 * Clears the current reading book by deleting only the entry stored under the READING_BOOK key
 * through the given proxy.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.entity.pojo.CurrentBookKey

suspend fun clearCurrentReadingBook(currentBookProxy: CurrentBookProxy) {
    currentBookProxy.deleteCurrentBook(CurrentBookKey.READING_BOOK)
}
