/*
 * Drives one paid content purchase and publishes its progress as state flows for the UI. init
 * stores the content and purchase place, then either runs the purchase at once or shows a
 * foreign-user dialog whose apply button runs it. The purchase asks for a session id, opens the
 * payment SDK screen and reacts to that screen's result, polling purchased content after a
 * success. Error and success outcomes go to an internal analytics flow, which a collector started
 * in the constructor turns into an onBuyContent report using the stored data.
 */
package ru.telvolin.books.pay.roadmap

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toNotification
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialogState
import ru.telvolin.books.ui.compose.utils.UiText

class PayRoadmap(
    private val scope: AppCoroutineScope,
    private val clew: ComposeClew,
    private val inputApi: PayRoadMapInputApi,
    private val analyticsApi: PayAnalyticsApi
) : RoadMapCallback {

    /**
     * Set by init and cleared after a report. The collector reports only while both fields are
     * non-null, so only the first analytics event after each init is sent, and events with no
     * prior init are dropped.
     */
    private var temporaryPayAnalyticData: PayRoadmapContentData? = null
    private var temporaryPurchasePlace: InitPurchasePlace? = null

    private val eventFlow: MutableStateFlow<PayRoadMapEvent> = MutableStateFlow(PayRoadMapEvent.Init)

    private val foreignDialogState: MutableStateFlow<ForeignDialogState> = MutableStateFlow(ForeignDialogState.Hidden)

    private val payAnalyticsEvents: KotlinFlow<PayRoadMapAnalyticsEvents> = flow(FlowType.EVENT)

    /**
     * Started at construction, so the collector runs for as long as scope keeps it alive.
     */
    init {
        scope.launch {
            payAnalyticsEvents.observe().collect {
                val data = temporaryPayAnalyticData
                val place = temporaryPurchasePlace
                if (data != null && place != null) {
                    // The boolean is true only for Success events; Error events report false.
                    analyticsApi.onBuyContent(
                        data,
                        it is PayRoadMapAnalyticsEvents.Success,
                        it.price.value,
                        it.price.symbol,
                        place
                    )
                    temporaryPayAnalyticData = null
                    temporaryPurchasePlace = null
                }
            }
        }
    }

    /**
     * Records the analytics context first, then reads isForeign to decide whether the purchase
     * starts directly or waits for the dialog.
     */
    suspend fun init(
        price: PriceValueHolder,
        initPurchasePlace: InitPurchasePlace,
        payRoadMapData: PayRoadmapContentData,
        promoCode: String? = null
    ) {
        temporaryPayAnalyticData = payRoadMapData
        temporaryPurchasePlace = initPurchasePlace
        val data = payRoadMapData

        val isForeign = inputApi.isForeign()

        // Resets the state to Init and hides the dialog before Loading, so each apply starts from
        // a clean state.
        val onApplyClick: suspend () -> Unit = {
            eventFlow.value = PayRoadMapEvent.Init

            closeForeignDialog()

            eventFlow.value = PayRoadMapEvent.Loading
            val sessionResult = inputApi.getSessionId(data.id, promoCode)

            when (sessionResult) {
                is Response.Success -> {
                    val sessionId = sessionResult.data

                    eventFlow.value = PayRoadMapEvent.StartPurchaseFlow

                    val ssoTokenId = inputApi.getSsoTokenId()
                    sessionId.info?.let { applicationNotification ->
                        inputApi.sendNotification(applicationNotification.toNotification())
                    }
                    // data is cast to String, so a session whose data is not a String throws
                    // ClassCastException here.
                    val target = PaySdkScreen(
                        sessionId.data as String,
                        ssoTokenId,
                        inputApi.isProduction(),
                        inputApi.getNightModeState()
                    )
                    // The result key pairs the current top screen's key (empty when there is none)
                    // with the SDK screen's key. The handler is registered before forward so that
                    // the SDK screen's result can reach it.
                    val key = lastFlattenScreen(clew.state)?.screenKey?.value.orEmpty()
                    val resultKey = ResultKey(key, target.screenKey.value)

                    clew.setOnResult(resultKey) {
                        // A result of any other type throws IllegalStateException from check.
                        check(it is ResultType) {
                            "Result value for $resultKey illegal type. Expect type ${ResultType::class.simpleName}. Actual type ${it::class.simpleName}"
                        }

                        // The result callback is not suspending, so handling runs in a new
                        // coroutine on scope. Cancel emits no analytics event, which leaves the
                        // stored analytics data in place until the next init.
                        scope.launch {
                            when (it) {
                                ResultType.Success -> {
                                    eventFlow.value = PayRoadMapEvent.PaymentAwait
                                    tryUpdate(data.id, price)
                                }
                                ResultType.Cancel -> {
                                    eventFlow.value = PayRoadMapEvent.UserCancelPurchaseFlow
                                }
                                ResultType.Error -> {
                                    payAnalyticsEvents.emit(PayRoadMapAnalyticsEvents.Error(data.id, price))
                                    eventFlow.value = PayRoadMapEvent.Error
                                }
                                else -> Unit
                            }
                        }
                    }
                    clew.forward(target)
                }
                is Response.Error -> {
                    eventFlow.value = PayRoadMapEvent.Error

                    payAnalyticsEvents.emit(PayRoadMapAnalyticsEvents.Error(data.id, price))

                    inputApi.sendNotification(sessionResult.error.toErrorType().toNotification())
                }
            }
        }

        // Both the dialog and the direct path take a plain function, so the suspending purchase is
        // wrapped in scope.launch.
        onForeign(isForeign = isForeign, onApplyClick = { scope.launch { onApplyClick() } })
    }

    /**
     * Each attempt waits five seconds before checking. Counting starts at countTryToUpdate = 1.
     */
    private suspend fun tryUpdate(contentId: Int, price: PriceValueHolder, countTryToUpdate: Int = 1) {
        // Give the SDK time to notify our backend about the purchase
        delay(TIME_TO_WAIT_NOTIFICATION_TO_OUR_BE_FROM_SDK)
        inputApi.updatePurchasedContent().data()?.let { list ->
            if (list.contains(contentId)) {
                successUpdate(contentId, price)
                return
            }
        }

        // Attempts 1 to 5 recurse. Attempt 6 has 6 > 5 and reports success even if the content id
        // never appeared, so there are at most six checks and about thirty seconds of waiting.
        if (countTryToUpdate > 5) {
            successUpdate(contentId, price)
        } else {
            tryUpdate(contentId, price, countTryToUpdate + 1)
        }
    }

    /**
     * Emits the Success analytics event, sets Success and shows a success notification with an
     * empty title.
     */
    private suspend fun successUpdate(contentId: Int, price: PriceValueHolder) {
        payAnalyticsEvents.emit(PayRoadMapAnalyticsEvents.Success(contentId, price))
        eventFlow.value = PayRoadMapEvent.Success

        inputApi.sendNotification(
            Notification.Success(
                UiText.empty,
                UiText.ResourceText(R.string.success_buy)
            )
        )

        // Returns to Init so a later purchase starts from the idle state.
        eventFlow.value = PayRoadMapEvent.Init
    }

    fun observeEvents(): StateFlow<PayRoadMapEvent> = eventFlow.asStateFlow()

    override fun observeForeignDialog(): StateFlow<ForeignDialogState> = foreignDialogState.asStateFlow()

    /**
     * For foreign users the state moves to StartPurchaseFlow while the dialog waits for the user's
     * choice.
     */
    private suspend fun onForeign(
        isForeign: Boolean,
        onApplyClick: () -> Unit
    ) {
        if (isForeign) {
            eventFlow.value = PayRoadMapEvent.StartPurchaseFlow

            foreignDialogState.emit(
                ForeignDialogState.Visible(
                    onApplyClick,
                    this::onCancelForeignDialogClick
                )
            )
        } else {
            // onApplyClick only launches the purchase coroutine, so closeForeignDialog runs right
            // away without waiting for it.
            onApplyClick()
            closeForeignDialog()
        }
    }

    /**
     * Marks the flow as user-cancelled and hides the dialog. No analytics event is emitted here.
     */
    private fun onCancelForeignDialogClick() {
        scope.launch {
            eventFlow.emit(PayRoadMapEvent.UserCancelPurchaseFlow)
            closeForeignDialog()
        }
    }

    private fun closeForeignDialog() {
        foreignDialogState.value = ForeignDialogState.Hidden
    }

    companion object {
        /**
         * Delay before each purchased-content check in tryUpdate.
         */
        private val TIME_TO_WAIT_NOTIFICATION_TO_OUR_BE_FROM_SDK = 5.seconds
    }
}
