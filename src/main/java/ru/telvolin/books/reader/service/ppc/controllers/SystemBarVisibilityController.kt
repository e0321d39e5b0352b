/*
 * Keeps the reader's system bar visibility in step with menu, reader and bottom sheet state.
 * create launches two coroutines in the shared scope, and both emit into the same producer: one
 * hides the bars once, three seconds after the first PDF display, if menu and sheet are untouched;
 * the other keeps recomputing visibility from all three states.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

@StabilityInferred(parameters = 0)
internal class SystemBarVisibilityController(
    private val scope: ComicsCoroutineScope,
    private val menuStateProvider: MenuStateProvider,
    private val readerStateProducer: ReaderStateObserveProducer,
    private val bottomStateProvider: BottomSheetStateObserveProvider,
    private val systemBarVisibilityProducer: SystemBarVisibilityProducer
) : ComicsController {
    override suspend fun create() {
        scope.launch {
            // Suspends until the reader state is ShowPdf, skipping earlier states; first returns
            // after that one match, so the hide is tried only once.
            readerStateProducer.state.first {
                it is ReaderState.ShowPdf
            }
            // wait some time before hiding
            delay(3000)
            // we need to check again if user did not already interact with menu or bottom sheet
            if (menuStateProvider.state.value == ReaderMenuUiState.INITIAL
                && bottomStateProvider.state.value == BottomSheetState.Hidden
            ) {
                systemBarVisibilityProducer.emit(false)
            }
        }
        scope.launch {
            // combine emits only after all three flows have emitted, then again on each change;
            // for example, a HIDDEN menu, ShowPdf and a Hidden sheet give false, and anything else
            // gives true.
            combine(
                menuStateProvider.state,
                readerStateProducer.state,
                bottomStateProvider.state
            ) { menuState, readerState, bottomState ->
                menuState != ReaderMenuUiState.HIDDEN
                        || readerState !is ReaderState.ShowPdf
                        || bottomState !is BottomSheetState.Hidden
            }.collect {
                systemBarVisibilityProducer.emit(it)
            }
        }
    }

    private companion object
}
