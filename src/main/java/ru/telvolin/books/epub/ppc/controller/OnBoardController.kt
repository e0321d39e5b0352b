/*
 * Opens the onboarding bottom sheet at most once per create call. It does so only when inputApi
 * reports it is needed, and only after the loading state reaches ShowEpub. The whole check and
 * wait run in one coroutine of the reader scope, so create returns immediately.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class OnBoardController(
    private val inputApi: EpubInputApi,
    private val coroutineScope: EpubCoroutineScope,
    private val loadingStateObserveProvider: EpubLoadingStateObserveProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider
) : Controller {

    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // When this is false the coroutine ends at once and the loading state is never
            // observed.
            if (inputApi.isNeedToShowOnBoard()) {
                // Wait until the book is shown before opening the onboarding sheet
                loadingStateObserveProvider.loadingState.takeWhile { it !is EpubLoadingState.ShowEpub }.collect()
                // Runs once takeWhile stops at the first ShowEpub state, and also if the loading
                // flow completes without one; if the flow neither ends nor emits ShowEpub, the
                // coroutine stays suspended until the scope is cancelled.
                bottomSheetStateEventProvider.setBottomSheetState(EpubBottomSheetState.OnBoardBottomSheet)
            }
        }
    }
}
