/*
 * Keeps the selected content's client offer loaded and turns it into payment-widget state. create
 * starts two coroutines in the multicard scope. The first reloads the offer through clientOfferApi
 * when its triggers fire and publishes it both as a raw offer and as an OfferState. The second
 * combines login state, payment changes and the observed offer, then emits a PaymentInfoUiEntity
 * built with the current curtain commands.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.multicard.entity.toOfferWidgetData
import ru.telvolin.books.multicard.mappers.common.ContentId
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi
import ru.telvolin.books.multicard.ui.multicard.payment.OfferState
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope

class ClientOfferController(
    private val clientOfferEventProvider: ClientOfferEventProvider,
    private val offerStateEventProvider: OfferStateEventProvider,
    private val paymentInfoEventProvider: PaymentInfoEventProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val selectedContentIdObserveProvider: SelectedContentIdObserveProvider,
    private val updateObserveProvider: OfferUpdateObserveProvider,
    private val clientOfferObserveProvider: ClientOfferObserveProvider,
    private val multiCardCoroutineScope: MultiCardCoroutineScope,
    private val clientOfferApi: ClientOfferApi,
    private val curtainCommandsObserveProvider: CurtainCommandsObserveProvider,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    /**
     * Carries the possibly null offer out of the three-way combine; a null inside selects the
     * error entity below.
     */
    private class ClientObserve(val clientObserve: ClientOffer?)

    override suspend fun create() {
        multiCardCoroutineScope.launch {
            // The merge includes the content id flow, so combine emits once an id exists. After
            // that, a new id also triggers a reload. Login and payment changes skip their first
            // value, so only later changes reload. The 500 ms debounce merges bursts: an id change
            // followed by a login change within 500 ms gives one load with the latest id.
            selectedContentIdObserveProvider.state
                .combine(
                    merge(
                        selectedContentIdObserveProvider.state,
                        loginObserveProvider.state.drop(1),
                        clientOfferApi.observePaymentChanges().drop(1),
                        updateObserveProvider.state.observe(),
                    ),
                ) { contentId, _ -> contentId }
                .debounce(500)
                .collect { contentId ->
                    getClientOffer(contentId = contentId)
                }
        }
        multiCardCoroutineScope.launch {
            repeatOnLifecycleProvider.repeatOnLifecycle {
                // Emits nothing until all three flows have produced a value. After that, a new
                // value from any of them rebuilds the entity from the latest offer.
                combine(
                    clientOfferApi.observeLoginState(),
                    clientOfferApi.observePaymentChanges(),
                    clientOfferObserveProvider.state,
                ) { _, _, offer -> ClientObserve(offer) }
                    .collect { response ->
                        val data =
                            response.clientObserve?.let {
                                // first() suspends until curtain commands are available and reads
                                // them fresh on every emission.
                                val paymentApi = curtainCommandsObserveProvider.state.first()
                                it.toPaymentInfoUiEntity(paymentApi)
                            } ?: run {
                                val widget = curtainCommandsObserveProvider.state.first()
                                PaymentInfoUiEntity.Error(widget::onRepeatClick)
                            }
                        paymentInfoEventProvider.emit(data)
                    }
            }
        }
    }

    private suspend fun getClientOffer(contentId: Int) {
        // A null result is still forwarded to clientOfferEventProvider, and it also maps to
        // OfferState.Empty.
        val clientOffer = clientOfferApi.loadClientOffer(contentId = contentId).data()
        clientOfferEventProvider.emit(clientOffer)
        if (clientOffer == null) {
            offerStateEventProvider.emit(OfferState.Empty)
        } else {
            offerStateEventProvider.emit(OfferState.Exist(offer = clientOffer))
        }
    }

    private fun ClientOffer.toPaymentInfoUiEntity(paymentApi: PaymentApi): PaymentInfoUiEntity {
        val data = priorityOffer?.toOfferWidgetData()
        // The checks run in order. An empty allOffers hides the widget even when priorityOffer is
        // set. Otherwise, missing widget data leaves only the all-offers action, and isOnce is
        // true only for exactly one offer.
        return if (allOffers.isEmpty()) {
            PaymentInfoUiEntity.Hide
        } else if (data == null) {
            PaymentInfoUiEntity.Empty(onAllClick = { paymentApi.onAllSubscriptionClick(it) })
        } else {
            PaymentInfoUiEntity.Data(
                multicardOfferWidgetData = data,
                isOnce = allOffers.size == 1,
                onClick = paymentApi::onSubscriptionClick,
                onAllClick = { paymentApi.onAllSubscriptionClick(it) },
            )
        }
    }
}
