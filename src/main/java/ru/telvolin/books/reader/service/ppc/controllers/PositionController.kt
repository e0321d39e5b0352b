/*
 * Sets and saves the reader's page position for one content item. `create` runs four collectors in
 * one coroutine scope, so it suspends until all of them finish or are cancelled. One collector
 * pairs the settings with a counted page total and emits a starting position, flipping the page
 * index when inverted reading is on. The other three save the position: locally when it changes or
 * when the full state settles, and through `updatePosition` on pause or destroy. Each save reads
 * the current provider values rather than values passed in.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.Position
import ru.telvolin.books.reader.entity.PositionDirection
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PageCountState
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountObserveProvider

@Suppress("LongParameterList")
internal class PositionController(
    private val content: MediaContentWithAuthors,
    private val positionObserveProvider: PositionObserveProvider,
    private val positionEventProvider: PositionEventProvider,
    private val lifecycleEventObserveProvider: LifecycleObserveProvider,
    private val inputApi: ComicsReaderInputApi,
    private val fullObserveProvider: FullObserveProvider,
    private val pdfSettingsApi: PdfSettingsApi,
    private val startPositionObserveProvider: StartPageCountObserveProvider,
) : ComicsController {

    @Suppress("MagicNumber")
    override suspend fun create() {
        // Cancelling the caller cancels all four child collectors together.
        coroutineScope {
            launch {
                // Nothing is emitted until both flows have produced a value. After that, every new
                // settings or `Counted` value emits a fresh default position.
                combine(
                    pdfSettingsApi.observeSettings(contentType = content.contentType),
                    startPositionObserveProvider.state.filterIsInstance<PageCountState.Counted>(),
                ) { settings, startPageCount -> settings to startPageCount }.collect { (settings, startPageCount) ->
                    setDefaultPosition(
                        settings = settings,
                        startPosition = startPageCount.pageCount,
                    )
                }
            }
            launch {
                // The first two emissions are skipped, so local saving starts with the third. Null
                // states and repeats of the same position trigger no save.
                positionObserveProvider.state.drop(2).filterNotNull().distinctUntilChanged().collect {
                    saveLocalPosition()
                }
            }
            launch {
                lifecycleEventObserveProvider.state.collect { event ->
                    when (event) {
                        // Only pause and destroy trigger `savePosition`; every other lifecycle
                        // event is ignored.
                        LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_DESTROY -> {
                            savePosition()
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
            launch {
                // The current full-state value is skipped. A save runs only once the state has
                // stayed unchanged for 20000 ms. `collectLatest` cancels a save still running when
                // a newer value arrives.
                fullObserveProvider.state.drop(1).debounce(20000).collectLatest {
                    if (positionObserveProvider.state.value != null) {
                        saveLocalPosition()
                    }
                }
            }
        }
    }

    private suspend fun setDefaultPosition(settings: BaseSettings, startPosition: Int) {
        val position = inputApi.getPosition(content, fullObserveProvider.state.value)?.page
        // A stored page is used only if it is above zero. Null, zero or a negative value fall back
        // to page 1, which gives pageIndex 0.
        val currentPosition = if (position != null && position > 0) position else 1
        val pos = Position(
            page = currentPosition,
            pageIndex = currentPosition - 1,
            pageCount = startPosition,
        )
        // With inversion on, the index counts from the end. For example, pageCount 10 and page 3
        // give pageIndex 7.
        if (settings.isInvertEnabled) {
            positionEventProvider.emit(
                PositionDirection.ToLeftPosition(pos.copy(pageIndex = pos.pageCount - pos.page))
            )
        } else {
            positionEventProvider.emit(PositionDirection.ToRightPosition(pos))
        }
    }

    private suspend fun savePosition() {
        // Nothing is sent until a position has been observed.
        if (positionObserveProvider.state.value == null) return
        // A missing page or progress is sent as 1 and 1F.
        inputApi.updatePosition(
            content.id,
            fullObserveProvider.state.value,
            positionObserveProvider.state.value?.position?.page ?: 1,
            positionObserveProvider.state.value?.position?.progress ?: 1F,
        )
    }

    /**
     * Unlike `savePosition`, this has no null guard. With no observed position it writes page 1
     * and progress 1F.
     */
    private suspend fun saveLocalPosition() {
        inputApi.updateLocalPosition(
            content.id,
            fullObserveProvider.state.value,
            positionObserveProvider.state.value?.position?.page ?: 1,
            positionObserveProvider.state.value?.position?.progress ?: 1F,
        )
    }
}
