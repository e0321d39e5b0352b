/*
 * Turns a stream of bottom sheet states into a stream of reader UI states and passes each UI state
 * to the event producer. For every incoming state it picks a source flow: a single fixed value,
 * the live PDF settings, or a flow built by a subclass through the two abstract methods. Only the
 * flow for the most recent state is kept running. The subclass supplies flows for app and user
 * sheets.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider

/**
 * Контроллер для управления состоянием нижнего bottomSheet приложения.
 *
 * @property bottomSheetStateObserveProvider провайдер для наблюдения за состоянием bottomSheet.
 * @property bottomSheetStateEventProducer продюсер для передачи состояния bottomSheet в UI.
 * @property pdfSettingsObserveProvider провайдер для наблюдения за настройками PDF.
 */
abstract class BottomSheetStateController(
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val bottomSheetStateEventProducer: BottomSheetStateEventProducer,
    private val pdfSettingsObserveProvider: PdfSettingsObserveProvider
) : ComicsController {

    /**
     * Преобразует каждое новое состояние bottomSheet в поток состояний UI
     * и передаёт их в [bottomSheetStateEventProducer].
     */
    override suspend fun create() {
        // coroutineScope waits for its launched child, so create stays suspended while collection
        // runs, and a failure in the collector is thrown out of create.
        coroutineScope {
            launch {
                // transformLatest cancels the inner emitAll for the previous state when a new one
                // arrives. For example, Settings followed by Hidden stops forwarding settings
                // updates and emits Hidden once.
                bottomSheetStateObserveProvider.state.transformLatest { bottomSheetState ->
                    emitAll(
                        when (bottomSheetState) {
                            BottomSheetState.Hidden -> {
                                // A one-element flow, so Hidden is emitted once per Hidden state.
                                flowOf(ReaderBottomSheetUiState.Hidden)
                            }
                            BottomSheetState.Settings -> {
                                // While the sheet stays in Settings, each settings change yields a
                                // new UI state. Null settings are dropped, so nothing is emitted
                                // until the first non-null value.
                                pdfSettingsObserveProvider.state
                                    .filterNotNull()
                                    .map {
                                        ReaderBottomSheetUiState.SettingsBottomSheet(it)
                                    }
                            }

                            is BottomSheetState.AppBottomSheets -> {
                                // Called again for each AppBottomSheets value, and the returned
                                // flow is cancelled as soon as the next state comes in.
                                getAppBottomSheetUiState(bottomSheetState)
                            }

                            is BottomSheetState.UserBottomSheets -> {
                                // Same contract as the app branch, delegated to the subclass per
                                // state.
                                getUserBottomSheetUiState(bottomSheetState)
                            }

                            is BottomSheetState.OnBoard -> {
                                // The onboarding data is wrapped once, with no further updates
                                // until the next state.
                                flowOf(
                                    ReaderBottomSheetUiState.OnBoardBottomSheet(
                                        onBoardState = bottomSheetState.onBoardData
                                    )
                                )
                            }
                        }
                    )
                }.collect { state ->
                    bottomSheetStateEventProducer.emit(state)
                }
            }
        }
    }

    /**
     * Формирует состояния UI для [BottomSheetState.UserBottomSheets].
     *
     * @param state выбранное состояние из [BottomSheetState.UserBottomSheets].
     */
    abstract fun getUserBottomSheetUiState(
        state: BottomSheetState.UserBottomSheets
    ): Flow<ReaderBottomSheetUiState>

    /**
     * Формирует состояния UI для [BottomSheetState.AppBottomSheets].
     *
     * @param state выбранное состояние из [BottomSheetState.AppBottomSheets].
     */
    abstract fun getAppBottomSheetUiState(
        state: BottomSheetState.AppBottomSheets,
    ): Flow<ReaderBottomSheetUiState>
}
