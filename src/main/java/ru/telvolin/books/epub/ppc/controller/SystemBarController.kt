/*
 * Decides whether the reader's system bars are shown and sends that choice to
 * SystemBarVisibilityEventProducer: true means visible and false means hidden. create starts two
 * coroutines in the shared EpubCoroutineScope. One hides the bars once after a delay. The other
 * recomputes visibility from four state flows on every change.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityEventProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingState
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateObserveProvider
import ru.telvolin.books.epub.ui.ppc.EpubMenuState
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class SystemBarController(
    private val scope: EpubCoroutineScope,
    private val menuStateProvider: MenuStateProvider,
    private val loadingStateProvider: EpubLoadingStateObserveProvider,
    private val bottomStateProvider: BottomSheetStateObserveProvider,
    private val systemBarVisibilityEventProducer: SystemBarVisibilityEventProducer,
    private val parallelReadingStateObserveProvider: ParallelReadingStateObserveProvider
) : Controller {

    override fun create(startSessionTime: Long) {
        // After three seconds the bars are hidden only if the menu is still INITIAL and no bottom
        // sheet is open. Both values are read just once, so a later change does not rerun this
        // check.
        scope.launch {
            delay(3000)
            if (
                menuStateProvider.menuState.value == EpubMenuState.INITIAL &&
                bottomStateProvider.bottomSheetState.value == EpubBottomSheetState.Hidden
            ) {
                systemBarVisibilityEventProducer.emit(false)
            }
        }
        scope.launch {
            // combine waits until all four flows have a value, then emits on every change. For
            // example, menu HIDDEN, loading ShowEpub, sheet Hidden and parallel reading HIDDEN
            // give false; opening the menu turns the result to true.
            combine(
                menuStateProvider.menuState,
                loadingStateProvider.loadingState,
                bottomStateProvider.bottomSheetState,
                parallelReadingStateObserveProvider.state
            ) { menuState, loadingState, bottomSheetState, parallelReadingState ->
                menuState != EpubMenuState.HIDDEN ||
                    loadingState !is EpubLoadingState.ShowEpub ||
                    bottomSheetState !is EpubBottomSheetState.Hidden ||
                    parallelReadingState != ParallelReadingState.HIDDEN
            }.collect {
                systemBarVisibilityEventProducer.emit(it)
            }
        }
    }
}
