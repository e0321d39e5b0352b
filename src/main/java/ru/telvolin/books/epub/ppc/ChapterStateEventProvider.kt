/*
 * Write side of the chapter state: a suspending sink for ChaptersData.
 */
package ru.telvolin.books.epub.ppc

import ru.telvolin.books.favorites.ChaptersData

interface ChapterStateEventProvider {
    suspend fun emit(chapterData: ChaptersData)
}
