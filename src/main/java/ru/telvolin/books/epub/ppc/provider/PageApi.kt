/*
 * Page lookups: an optional page number for a reader position, and the start page text.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.favorites.EpubReaderPosition

interface PageApi {
    fun getPageForPosition(position: EpubReaderPosition): Int?
    suspend fun getStartPageText(): String?
}
