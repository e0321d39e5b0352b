/*
 * Runs a coins purchase: dialog state and progress events are kept in two state flows, the
 * purchase goes through the input API in the given scope, and per-content results go out on a
 * listener-type flow. purchaseByCoinsClicked shows the dialog when the offer yields coins data.
 * purchaseByCoinClick, called from that dialog, notifies listeners and starts the purchase, which
 * hides the dialog and ends in Success or in Error with an error dialog. Closing either dialog
 * emits UserCancelPurchaseProcess and hides it. A coroutine started at construction relays every
 * dialog state to the listeners.
 */
package ru.telvolin.purchase.coins.roadmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer

class PurchaseCoinsRoadMap internal constructor(
    private val scope: CoroutineScope,
    private val inputApi: PurchaseCoinsRoadMapInputApi,
) : PurchaseCoinsRoadMapCallback {

    /**
     * Being a state flow, emitting the state it already holds, such as None while hidden, reaches
     * no collector or listener again.
     */
    private val isNeedShowDialog = MutableStateFlow<PurchaseByCoinsDialogState>(PurchaseByCoinsDialogState.None)
    private val eventFlow = MutableStateFlow<PurchaseByCoinsEvent>(PurchaseByCoinsEvent.Init)
    private val purchasedResultFlow: KotlinFlow<PurchaseByCoinsRoadMapResult> = flow(FlowType.LISTENER)
    /**
     * Being a set, adding the same listener twice keeps one entry.
     */
    internal val listeners: MutableSet<PurchaseByCoinsListener> = mutableSetOf()

    init {
        // Forward every dialog state change to the registered listeners
        scope.launch {
            // Collecting a state flow never completes by itself, so this relay lasts until the
            // scope is cancelled.
            isNeedShowDialog.collect { dialogState ->
                listeners.forEach { it.onDialogStateChanged(dialogState) }
            }
        }
    }

    fun observePurchasedResult(): Flow<PurchaseByCoinsRoadMapResult> = purchasedResultFlow.observe()

    fun addListener(listener: PurchaseByCoinsListener) {
        listeners.add(listener)
    }

    fun clearListeners() = listeners.clear()

    fun purchaseByCoins(contentId: Int) {
        scope.launch {
            eventFlow.emit(PurchaseByCoinsEvent.Loading)
            // The dialog is hidden before the request so it is gone while Loading is shown.
            isNeedShowDialog.emit(PurchaseByCoinsDialogState.None)

            val data = inputApi.purchaseByCoins(contentId).data()
            // A null data() result goes to the error path, which emits its own result and event,
            // so Success is skipped.
            if (data == null) {
                showError(contentId)
                return@launch
            }
            // Sent only when the response carries info; if this call throws, the coroutine ends
            // before Success is emitted.
            data.info?.let { inputApi.sendNotification(it.toNotification()) }

            purchasedResultFlow.emit(PurchaseByCoinsRoadMapResult.Success(contentId))
            eventFlow.emit(PurchaseByCoinsEvent.Success)
        }
    }

    override fun purchaseByCoinClick(contentId: Int) {
        listeners.forEach(PurchaseByCoinsListener::onGetByCoinsInDialogClick)
        purchaseByCoins(contentId)
    }

    private suspend fun showError(contentId: Int) {
        // Order on failure: error dialog, then the Error result for this contentId, then the Error
        // event.
        isNeedShowDialog.emit(PurchaseByCoinsDialogState.Error)
        purchasedResultFlow.emit(PurchaseByCoinsRoadMapResult.Error(contentId))
        eventFlow.emit(PurchaseByCoinsEvent.Error)
    }

    override fun onCloseDialogClickInGetByCoinsDialog() {
        listeners.forEach(PurchaseByCoinsListener::onCancelGetInDialogClick)
        closeDialog()
    }

    override fun onCloseDialogClickInErrorDialog() = closeDialog()

    private fun closeDialog() {
        scope.launch {
            eventFlow.emit(PurchaseByCoinsEvent.UserCancelPurchaseProcess)
            isNeedShowDialog.emit(PurchaseByCoinsDialogState.None)
        }
    }

    fun observeEvents(): StateFlow<PurchaseByCoinsEvent> = eventFlow.asStateFlow()

    override fun observeIsNeedShowDialog(): StateFlow<PurchaseByCoinsDialogState> = isNeedShowDialog.asStateFlow()

    /**
     * Suspends on the emit; leaves the dialog unchanged when the offer gives no coins data.
     */
    suspend fun purchaseByCoinsClicked(contentId: Int, offer: Offer.PurchaseByCoins) {
        val dialogState = offer
            .toCoinsData()
            ?.let { PurchaseByCoinsDialogState.Visible(contentId, it) }
            ?: return
        isNeedShowDialog.emit(dialogState)
    }

    fun interface Factory {

        fun create(scope: CoroutineScope): PurchaseCoinsRoadMap
    }
}
