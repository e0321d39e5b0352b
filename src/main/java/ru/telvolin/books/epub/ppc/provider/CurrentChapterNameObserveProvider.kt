package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

/**
 * Hold current chapter name.
 *
 */
interface CurrentChapterNameObserveProvider {

    /**
     * Flow of current chapter name
     */
    val chapterNameState: StateFlow<String>
}
