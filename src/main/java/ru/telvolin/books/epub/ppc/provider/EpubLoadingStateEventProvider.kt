/*
 * Write side for the reader's loading state through a suspending emit.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.epub.ppc.producer.EpubLoadingState

interface EpubLoadingStateEventProvider {
    suspend fun emit(epubLoadingState: EpubLoadingState)
}
