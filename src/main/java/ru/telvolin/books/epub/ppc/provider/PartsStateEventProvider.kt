/*
 * Write contract for replacing the current list of EpubPart values.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.favorites.EpubPart

interface PartsStateEventProvider {
    suspend fun emit(parts: List<EpubPart>)
}
