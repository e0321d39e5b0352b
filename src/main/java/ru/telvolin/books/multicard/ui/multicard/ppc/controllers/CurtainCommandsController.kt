/*
 * Hands the curtain's command handling to the rest of the multi-card screen and carries out those
 * commands against shared screen state. On each lifecycle repetition, create publishes a curtain
 * API wrapper built around this controller, and that wrapper reaches the internal members.
 * Download changes and button refreshes are emitted through providers from
 * multiCardCoroutineScope, so callers do not suspend. The subscription click handler reads the
 * latest multi-card, index and offer values and sends one analytics event for the priority offer.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonEventProvider
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope

/**
 * Контроллер, который передаёт обработчик команд шторки
 * в [CurtainCommandsEventProvider]
 */
@StabilityInferred(parameters = 0)
class CurtainCommandsController(
    internal val inputMultiCardApi: InputMultiCardApi,
    internal val readButtonStateApi: ReadButtonStateApi,
    internal val outputMultiCardApi: OutputMultiCardApi,
    private val curtainCommandsEventProvider: CurtainCommandsEventProvider,
    private val downloadEventProvider: DownloadEventProvider,
    private val updateButtonEventProvider: UpdateButtonEventProvider,
    private val downloadObserveProvider: DownloadObserveProvider,
    internal val multiCardObserveProvider: MultiCardObserveProvider,
    private val currentIndexObserveProvider: CurrentIndexObserveProvider,
    internal val clientOfferObserveProvider: ClientOfferObserveProvider,
    internal val paymentRoadMapObserveProvider: PaymentRoadMapObserveProvider,
    internal val selectedContentIdObserveProvider: SelectedContentIdObserveProvider,
    internal val updateEventProvider: OfferUpdateEventProvider,
    internal val dialogEventProvider: DialogEventProvider,
    internal val multiCardCoroutineScope: MultiCardCoroutineScope,
    internal val analyticMultiCardApi: AnalyticMultiCardApi,
    internal val bookWishService: BookWishService,
    internal val contentReadService: ContentReadService,
    internal val collectionWishService: CollectionWishService,
    internal val clew: ComposeClew,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    /**
     * Создание handler'а, который будет обрабатывать команды шторки
     */
    override suspend fun create() = repeatOnLifecycleProvider.repeatOnLifecycle {
        // A new wrapper is emitted each time the lifecycle block runs, and each one wraps this
        // same controller instance.
        curtainCommandsEventProvider.emit(
            CurtainCommandsControllerCurtainApi(this@CurtainCommandsController)
        )
    }

    /**
     * Returns at once and does not give the caller the launched Job, so callers cannot wait for or
     * cancel the download work.
     */
    internal fun setDownloadContent(content: Content, state: DownloadState) {
        multiCardCoroutineScope.launch {
            downloadContentCoroutine(content, state)
        }
    }

    /**
     * Returns the launched Job, unlike setDownloadContent.
     */
    internal fun setDownloadingState(contentId: Int, state: DownloadState) =
        multiCardCoroutineScope.launch {
            // Copies the current map so the provider's held value is not changed in place, and
            // subscribers receive a new map instance.
            val readyToDownloadItem = downloadObserveProvider.state.value.toMutableMap()
            // Adds or replaces one entry. For example, {5=A} with (7, B) gives {5=A, 7=B}, and a
            // later (5, C) gives {5=C, 7=B}.
            readyToDownloadItem[contentId] = state
            downloadEventProvider.emit(readyToDownloadItem)
        }

    internal suspend fun eventOnSubscriptionClick() {
        // Each first() suspends until its flow has a value. If the card has not loaded
        // successfully, the click is ignored.
        val multiCard = multiCardObserveProvider.state.first().dataIfSuccess ?: return
        val items = multiCard.items ?: return
        val currentIndex = currentIndexObserveProvider.state.first()
        // getOrNull guards a stale index. With 2 items and index 3 it yields null and nothing is
        // logged.
        val contentModel = items.getOrNull(currentIndex) ?: return
        // If there is no client offer, or no priority offer below, no analytics event is sent.
        val clientOffer = clientOfferObserveProvider.state.first() ?: return
        clientOffer.priorityOffer?.let { offer ->
            when (offer) {
                is Offer.OfferSubscription -> {
                    // The trial flag and price come from the subscription itself. A missing price
                    // is reported as 0f rather than skipping the event.
                    analyticMultiCardApi.onSubscribeClickInPriority(
                        content = contentModel,
                        subscriptionName = offer.subscription.name,
                        isTrial = offer.subscription.isTrial(),
                        price = offer.subscription.price?.value ?: 0f
                    )
                }
                is Offer.PurchaseByCoins -> {
                    // Only the content is reported for a coin purchase, with no price or offer
                    // details.
                    analyticMultiCardApi.onPriorityBuyByCoinsClick(contentModel)
                }
                is Offer.PurchaseByMoney -> {
                    // Here the price is read directly from the offer without a null fallback,
                    // unlike the subscription branch.
                    analyticMultiCardApi.onPurchaseByMoneyOfferClick(contentModel, offer.price.value)
                }
            }
        }
    }

    /**
     * Gives non-suspending callers a way to ask listeners to recompute the read button.
     */
    internal fun onNeedUpdateButton() {
        // Unit carries no data. Each emission is only a signal that the button must be refreshed.
        multiCardCoroutineScope.launch {
            updateButtonEventProvider.emit(Unit)
        }
    }
}
