/*
 * Write side that takes an EpubProviderState through a suspending emit.
 */
package ru.telvolin.books.epub.ppc.provider

interface EpubActionProvider {
    suspend fun emit(epubProviderState: EpubProviderState)
}
