/*
 * Restores and saves reading progress for a user book in the comics reader. create runs three
 * collectors side by side in one coroutine scope. The first turns stored progress, reader settings
 * and the start position into a direction event. The second saves progress when the observed
 * position changes, and the third saves on pause or destroy. Both save paths go through
 * savePosition, which writes the currently observed page through inputApi.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.books.reader.entity.Position
import ru.telvolin.books.reader.entity.PositionDirection
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPositionObserveProvider

/**
 * [ComicsController] для сохранения и чтения прогресса чтения пользовательских файлов.
 *
 * Страницы хранятся по индексу, и прогресс — это индекс + 1 (нумерация с 1).
 * Прогресс сохраняется только в UserBook.
 */
class UserPositionController(
    private val content: UserBook,
    private val positionObserveProvider: PositionObserveProvider,
    private val positionEventProvider: PositionEventProvider,
    private val lifecycleEventObserveProvider: LifecycleObserveProvider,
    private val inputApi: ComicsReaderInputApi,
    private val pdfSettingsApi: PdfSettingsApi,
    private val startPositionObserveProvider: StartPositionObserveProvider,
) : ComicsController {

    /**
     * Suspends as long as any launched collector is still running, and cancelling the caller
     * cancels all three.
     */
    override suspend fun create(): Unit = coroutineScope {
        launch {
            // combine re-emits whenever either the settings or the start position changes, and
            // each emission rereads the stored progress and emits a fresh direction event.
            pdfSettingsApi.observeSettings(ContentType.COMICS(ComicsSubType.DEFAULT))
                .combine(startPositionObserveProvider.state) { settings, startPage ->
                    settings to startPage
                }
                .collect { (settings, startPage) ->
                    val numberPage = inputApi.getUserBookPosition(content)?.page?.takeIf { it > 0 } ?: 1
                    // A stored page that is missing, zero or negative falls back to 1, so the
                    // second argument is never below 0; for example, a stored page of 0 gives 1
                    // and 0.
                    val position = Position(numberPage, numberPage - 1, startPage)
                    if (settings.isInvertEnabled) {
                        // При инвертированном порядке индекс страницы отсчитывается с конца
                        positionEventProvider.emit(
                            PositionDirection.ToLeftPosition(position.copy(position.page, position.pageCount - position.page))
                        )
                    } else {
                        positionEventProvider.emit(PositionDirection.ToRightPosition(position))
                    }
                }
        }
        // The first two values of the position state are skipped, and after that only non-null
        // values that differ from the previous one trigger a save.
        launch {
            positionObserveProvider.state
                .drop(2)
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    savePosition()
                }
        }
        launch {
            lifecycleEventObserveProvider.state.collect { event ->
                when (event) {
                    // Saving on pause and destroy also covers a final position that the
                    // change-driven collector filtered out as a duplicate.
                    LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_DESTROY -> savePosition()
                    else -> Unit
                }
            }
        }
    }

    private suspend fun savePosition() {
        // Nothing is written until a position has been observed.
        if (positionObserveProvider.state.value == null) return
        // If the observed position has no page, progress is written as page 1.
        val pageCurrent = positionObserveProvider.state.value?.position?.page ?: 1
        inputApi.updateUserBookReadProgress(content, pageCurrent)
    }
}
