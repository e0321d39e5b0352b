/*
 * Works out the title of the chapter being read from the chapter list and the current page, and
 * passes chapter names between providers. create starts two separate coroutines in the shared
 * scope. One combines chapter state with page data and emits the computed title. The other
 * forwards each chapter name state value to the producer.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine

import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameEventProducer
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameEventProvider
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.ChaptersData

class ChaptersController(
    private val coroutineScope: EpubCoroutineScope,
    private val pageDataObserveProvider: PageDataObserveProvider,
    private val chaptersStateObserveProvider: ChapterStateObserveProvider,
    private val currentChapterNameEventProducer: CurrentChapterNameEventProducer,
    private val currentChapterNameObserveProvider: CurrentChapterNameObserveProvider,
    private val currentChapterNameEventProvider: CurrentChapterNameEventProvider,
) : Controller {

    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // combine emits nothing until both the chapter state and the page data have emitted at
            // least once; after that, a change in either one recomputes the title.
            chaptersStateObserveProvider.chaptersState
                .combine(pageDataObserveProvider.pageDataState) { chapterState, pageData ->
                    pageData?.let {
                        val currentPage = pageData.currentPage
                        (chapterState as? ChaptersData.Loaded)?.let {
                            // lastOrNull keeps the last entry in list order whose page is at or
                            // below the current page. With chapters starting on pages 1, 5 and 12
                            // and currentPage 7, it picks the chapter on page 5. If no entry
                            // matches, the result is null.
                            chapterState.list.lastOrNull { it.page <= currentPage }?.title
                        }
                    }.orEmpty()
                }.collect { currentChapterName ->
                    currentChapterNameEventProvider.emit(currentChapterName)
                }
        }
        // This collector runs alongside the first one, so neither blocks the other.
        coroutineScope.launch {
            currentChapterNameObserveProvider.chapterNameState.collect { chapterName ->
                currentChapterNameEventProducer.emit(chapterName)
            }
        }
    }
}
