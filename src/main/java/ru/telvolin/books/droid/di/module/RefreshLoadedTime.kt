/*
 * Extension that forwards the book id and isFull flag unchanged to refreshUpdateTime.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.OfflineContentProxy

public suspend fun OfflineContentProxy.refreshLoadedTime(bookId: Int, isFull: Boolean) {
    refreshUpdateTime(bookId, isFull)
}
