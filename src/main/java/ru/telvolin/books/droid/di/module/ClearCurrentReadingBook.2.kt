/*
 * Extension that deletes the stored current book under the READING_BOOK key.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.entity.pojo.CurrentBookKey

public suspend fun CurrentBookProxy.clearCurrentReadingBook() {
    deleteCurrentBook(CurrentBookKey.READING_BOOK)
}
