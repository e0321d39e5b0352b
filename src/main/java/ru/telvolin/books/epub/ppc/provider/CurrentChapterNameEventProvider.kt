package ru.telvolin.books.epub.ppc.provider

/**
 * Responsible for changing state of current chapter name.
 *
 */
interface CurrentChapterNameEventProvider {

    /**
     * Action to set state on current chapter name.
     *
     * @param chapterName name of current chapter
     */
    suspend fun emit(chapterName: String)
}
