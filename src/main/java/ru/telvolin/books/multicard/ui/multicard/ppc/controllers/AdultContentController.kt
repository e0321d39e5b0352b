/*
 * Watches the multicard request state together with a flow of adult-show settings, and for each
 * combined value decides whether to raise the adult verification dialog. create() merges both
 * flows with combine inside a lifecycle-bound repeat and wraps each pair in AdultState. It reports
 * the outcome through adultEventProvider: true when no dialog is needed, or a DialogType.Adult
 * event followed by false when it is.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogType
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState

/**
 * Controller for checking the content and issuing the adult verification dialog.
 * Shows an adult verification dialog.
 */
class AdultContentController(
    private val inputMultiCardApi: InputMultiCardApi,
    private val adultEventProvider: AdultEventProvider,
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    override suspend fun create() {
        // coroutineScope keeps create() suspended until the launched collector finishes.
        coroutineScope {
            launch {
                repeatOnLifecycleProvider.repeatOnLifecycle {
                    // combine emits again whenever either flow changes, once both have produced a
                    // value, so a new card state or setting re-runs the decision.
                    combine(
                        flow = multiCardObserveProvider.state,
                        flow2 = inputMultiCardApi.adultShowState(),
                        transform = { state, isAdultShow ->
                            AdultState(state, isAdultShow)
                        },
                    )
                        .collect { data ->
                            if (!inputMultiCardApi.adultShowState || !data.isAdultContent) {
                                adultEventProvider.emit(true)
                                return@collect
                            }
                            // This check is reached only for adult content with the adultShowState
                            // property true. Example: adult content, property true and flow value
                            // false emits true, with no dialog.
                            if (!data.isAdultShow) {
                                adultEventProvider.emit(true)
                                return@collect
                            }
                            // The dialog request is emitted before false, so subscribers see it
                            // first.
                            dialogEventProvider.emit(DialogType.Adult)
                            adultEventProvider.emit(false)
                        }
                }
            }
        }
    }

    private class AdultState(
        state: MultiCardRequestState<MultiCardFullModel>,
        val isAdultShow: Boolean
    ) {
        /**
         * A null dataIfSuccess yields false, so a card without successful data never triggers the
         * dialog.
         */
        val isAdultContent = state.dataIfSuccess?.isAdult ?: false
    }
}
