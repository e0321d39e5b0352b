/*
 * Turns the reader's page, chapter and settings streams into progress values for the UI. create
 * launches five collectors on the shared scope. One combines page data with chapter state into
 * ProgressData and emits it, and another reads progress data back from its observe provider and,
 * with the progress-type setting, picks the status widget. The rest forward current page, position
 * and max page, turn slider moves into LoadPage events, and map a floating page number to a shown
 * or hidden indicator with its chapter title. Nothing runs until create is called, and each
 * further call launches another full set of collectors.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingData
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingState
import ru.telvolin.books.epub.entity.ProgressData
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider
import ru.telvolin.books.epub.ppc.producer.CurrentPageEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.MaxPageEventProducer
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateEventProducer
import ru.telvolin.books.epub.ppc.producer.ProgressStatusEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.CurrentEpubPosition
import ru.telvolin.books.epub.ppc.provider.CurrentPositionEventProvider
import ru.telvolin.books.epub.ppc.provider.FloatingProgressObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataEventProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedObserveProvider
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.ChapterItem
import ru.telvolin.books.favorites.ChaptersData
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.logger.log
import ru.telvolin.books.settings.EpubProgressType

class ProgressController(
    private val scope: EpubCoroutineScope,
    private val epubSettingsObserveProvider: SettingsObserveProvider,
    private val chaptersStateObserveProvider: ChapterStateObserveProvider,
    private val progressDataEventProvider: ProgressDataEventProvider,
    private val progressDataObserveProvider: ProgressDataObserveProvider,
    private val pageDataObserveProvider: PageDataObserveProvider,
    private val maxPageEventProducer: MaxPageEventProducer,
    private val currentPageEventProducer: CurrentPageEventProducer,
    private val currentPositionEventProvider: CurrentPositionEventProvider,
    private val progressStatusEventProducer: ProgressStatusEventProducer,
    private val sliderPageChangedObserveProvider: SliderPageChangedObserveProvider,
    private val baseEpubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    private val floatingProgressObserveProvider: FloatingProgressObserveProvider,
    private val floatingVisibilityStateEventProducer: ProgressFloatingVisibilityStateEventProducer
) : Controller {

    /**
     * None of the launched jobs are kept or cancelled here, so they run for as long as scope
     * lives.
     */
    override fun create(startSessionTime: Long) {
        scope.launch {
            // combine emits only after both flows have produced a value, then again whenever
            // either one changes.
            combine(
                pageDataObserveProvider.pageDataState,
                chaptersStateObserveProvider.chaptersState
            ) { data, chapters ->
                if (data == null) {
                    // With no page data yet, a default ProgressData is emitted so later stages
                    // still receive a value.
                    ProgressData()
                } else {
                    val nextPageNumber = getNextPage(data, chapters)
                    val pagesUntilChaptersEnd = if (nextPageNumber != null) {
                        // For example, if the next chapter starts at page 40 and the current page
                        // is 35, diff is 5. A diff of 0 or less, such as being on the fallback max
                        // page, becomes null.
                        val diff = nextPageNumber - data.currentPage
                        if (diff > 0) diff else null
                    } else {
                        null
                    }
                    ProgressData(
                        percent = (data.readingProgress * 100).toInt(),
                        currentPage = data.currentPage,
                        maxPage = data.maxPage,
                        pagesUntilChaptersEnd = pagesUntilChaptersEnd
                    )
                }
            }
                .collect { progressDataEventProvider.emit(it) }
        }

        scope.launch {
            val progressFlow = progressDataObserveProvider.progressDataState
            // distinctUntilChanged keeps changes to unrelated settings from re-emitting the same
            // widget.
            val progressTypeFlow = epubSettingsObserveProvider.settingsFlow.map { it.progressType }.distinctUntilChanged()
            combine(progressFlow, progressTypeFlow) { progressData, progressType ->
                when {
                    // -1 marks a failed measurement, which is logged and hidden. This branch must
                    // come before the next one, which would otherwise also catch -1 when maxPage
                    // is 0 or less.
                    progressData.currentPage == -1 -> {
                        Exception().log("Have epub measuring problems")
                        ProgressStatusWidgetType.None
                    }

                    // Both values at 0 or below mean nothing is measured yet. If only one of them
                    // is positive, the else branch is used.
                    progressData.currentPage <= 0 && progressData.maxPage <= 0 -> {
                        ProgressStatusWidgetType.Measuring
                    }

                    else -> {
                        when (progressType) {
                            EpubProgressType.PERCENT -> {
                                ProgressStatusWidgetType.Percent(currentPercent = progressData.percent)
                            }

                            EpubProgressType.PAGE -> {
                                ProgressStatusWidgetType.Page(currentPage = progressData.currentPage)
                            }

                            EpubProgressType.PAGES_FROM_ALL -> {
                                ProgressStatusWidgetType.PageFromAll(
                                    currentPage = progressData.currentPage,
                                    maxPages = progressData.maxPage
                                )
                            }

                            EpubProgressType.UNTIL_CHAPTER_END_AND_CHAPTERS -> {
                                // pagesUntilChaptersEnd may be null when chapters are not loaded
                                // or no later chapter page is ahead.
                                ProgressStatusWidgetType.UntilChapterWithPage(
                                    pageUntilChapterEnd = progressData.pagesUntilChaptersEnd,
                                    currentPage = progressData.currentPage
                                )
                            }
                        }
                    }
                }
            }
                .collect { progressStatusEventProducer.emit(it) }
        }
        scope.launch {
            pageDataObserveProvider.pageDataState.collect {
                // Missing page data is reported as page 0 and max page 0, with a null position.
                currentPageEventProducer.emit(it?.currentPage ?: 0)
                val position = it?.let { data ->
                    CurrentEpubPosition(
                        tagPosition = data.currentPosition.toAppData(),
                        rootPosition = data.currentRootPosition.toAppData()
                    )
                }
                currentPositionEventProvider.emit(position)
                maxPageEventProducer.emit(it?.maxPage ?: 0)
            }
        }
        scope.launch {
            sliderPageChangedObserveProvider.sliderPageChangedAction.collect {
                // Each slider value becomes a request to load that page.
                baseEpubUiNotifierEventProducer.sendEvent(UiEvent.LoadPage(it))
            }
        }

        scope.launch {
            floatingProgressObserveProvider.floatingDataStateFlow.collect { floatingPage ->
                when (floatingPage) {
                    null -> floatingVisibilityStateEventProducer.emit(ProgressFloatingState.Hidden)
                    else -> {
                        val state = ProgressFloatingState.Visible(getFloatingPageData(floatingPage))
                        floatingVisibilityStateEventProducer.emit(state)
                    }
                }
            }
        }
    }

    private fun getFloatingPageData(page: Int): ProgressFloatingData {
        // The chapter state is read once as it stands, not collected, so the title reflects the
        // chapters loaded at the moment this page arrives.
        val chapterName = when (val chaptersData = chaptersStateObserveProvider.chaptersState.value) {
            is ChaptersData.Loaded -> {
                val chapters = chaptersData.list
                // Takes the last chapter in list order that starts at or before the page. For
                // chapters starting at 1, 20 and 45, page 30 gives the chapter at 20. If no
                // chapter matches, the title is an empty string.
                chapters.lastOrNull { it.page <= page }
                    ?.title
                    .orEmpty()
            }
            else -> ""
        }

        return ProgressFloatingData(
            page = page,
            chapterTitle = chapterName,
        )
    }

    private fun getNextPage(pageData: PageData, chaptersData: ChaptersData?): Int? {
        // Chapter state that is null or not Loaded gives null, which leaves pagesUntilChaptersEnd
        // unset.
        val chapters = (chaptersData as? ChaptersData.Loaded)?.list
        return chapters?.let { findNextChapterPage(chapters, pageData) }
    }

    /**
     * Returns the start page of the first chapter after the current page, or maxPage if there is
     * none. For chapters at 1, 20 and 45, with current page 50 and maxPage 60, the result is 60,
     * so 10 pages remain.
     */
    private fun findNextChapterPage(chapters: List<ChapterItem>, pageData: PageData): Int {
        return chapters
            .firstOrNull { pageData.currentPage < it.page }
            ?.page
            ?: pageData.maxPage
    }
}
