/*
 * Turns reading-position updates into progress events. Positions that are null or have a zero page
 * count are dropped, and so are consecutive duplicates. The rest wait out a quiet spell and are
 * then joined with the latest non-null settings. Each joined pair becomes one ProgressData, which
 * is emitted through the producer.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import ru.telvolin.books.reader.entity.PositionDirection
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.service.ppc.producers.ProgressEventProducer
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider

internal class ProgressController(
    private val progressEventProducer: ProgressEventProducer,
    private val positionObserveProvider: PositionObserveProvider,
    private val baseSettingsObserveProvider: BaseSettingsObserveProvider
) : ComicsController {

    /**
     * Suspends while collecting, so it returns only once the combined flow completes, and the
     * calling coroutine stays busy until then.
     */
    override suspend fun create() {
        val positionFlow = positionObserveProvider.state.filterNotNull()

        // The zero-page filter keeps progress from being reported before a page count is known.
        // Because debounce comes before combine, a settings change is emitted at once with the
        // last position. The percent is truncated, so a progress of 0.456 gives 45.
        positionFlow
            .filter { pos-> pos.position.pageCount != 0 }
            .distinctUntilChanged()
            .debounce(DEBOUNCE_DELAY)
            .combine(baseSettingsObserveProvider.state.filterNotNull()) { positionDirection, settings ->
                DirectionWithSettings(
                    positionDirection,
                    settings
                )
            }
            .collect { directionWithSettings ->
                progressEventProducer.emit(
                    ProgressDataState.Data(
                        ProgressData(
                            percent = (directionWithSettings.positionDirection.position.progress * 100).toInt(),
                            currentPage = directionWithSettings.positionDirection.position.page,
                            pageCount = directionWithSettings.positionDirection.position.pageCount,
                            currentProgressType = directionWithSettings.settings.progressType,
                            isReversed = directionWithSettings.positionDirection is PositionDirection.ToLeftPosition
                        )
                    )
                )
            }
    }

    companion object {
        /**
         * Milliseconds a position must stay unchanged before it is passed on.
         */
        const val DEBOUNCE_DELAY = 100L
    }
}
