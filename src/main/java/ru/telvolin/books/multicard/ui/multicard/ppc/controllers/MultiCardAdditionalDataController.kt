/*
 * Merges five provider states into one MultiCardAdditionalData value and emits it through the
 * event provider. The create call stays suspended while collection runs, because coroutineScope
 * waits for its launched child. Collection is wrapped in repeatOnLifecycle on the lifecycle
 * provider. The payment roadmap state holds a flow of its own, so the controller follows that
 * inner flow rather than the outer state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalData
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentObserveProvider

@StabilityInferred(parameters = 0)
class MultiCardAdditionalDataController(
    private val kionObserveProvider: KionObserveProvider,
    private val rateObserveProvider: RateObserveProvider,
    private val readWithContentObserveProvider: ReadWithContentObserveProvider,
    private val multiCardAdditionalDataEventProvider: MultiCardAdditionalDataEventProvider,
    private val checkReadButtonAccessObserveProvider: CheckReadButtonAccessObserveProvider,
    private val paymentRoadMapObserveProvider: PaymentRoadMapObserveProvider,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    // Combines the providers' states and publishes them while the lifecycle is active.
    override suspend fun create() {
        // coroutineScope keeps create from returning until the launched job ends, and cancelling
        // the caller cancels the collection with it.
        coroutineScope {
            launch {
                repeatOnLifecycleProvider.repeatOnLifecycle {
                    // combine emits nothing until each of the five flows has produced a value;
                    // after that, a change in any one of them emits a new tuple built from the
                    // latest values of all five.
                    combine(
                        kionObserveProvider.state,
                        rateObserveProvider.state,
                        readWithContentObserveProvider.state,
                        checkReadButtonAccessObserveProvider.state,
                        paymentRoadMapObserveProvider.state.flatMapLatest { it.observePaymentInfo },
                    ) { kionData, rateState, readWithContentModel, readButtonsInformation, paymentInfoEntity ->
                        object {
                            // The anonymous object only carries the five values to collect; its
                            // property types stay visible there because the object's type is
                            // inferred within this expression.
                            val kion = kionData
                            val rate = rateState
                            val readWithContent = readWithContentModel
                            val readButtons = readButtonsInformation
                            val paymentInfo = paymentInfoEntity
                        }
                    }.collect { combinedData ->
                        multiCardAdditionalDataEventProvider.emit(
                            MultiCardAdditionalData(
                                combinedData.kion,
                                combinedData.rate,
                                combinedData.readWithContent,
                                combinedData.readButtons,
                                combinedData.paymentInfo,
                            )
                        )
                    }
                }
            }
        }
    }
}
