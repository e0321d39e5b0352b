/*
 * Calls the coins dialog makes into the purchase flow, plus the dialog state it observes.
 */
package ru.telvolin.purchase.coins.roadmap

import kotlinx.coroutines.flow.StateFlow

interface PurchaseCoinsRoadMapCallback {

    fun purchaseByCoinClick(contentId: Int)

    fun onCloseDialogClickInGetByCoinsDialog()

    fun onCloseDialogClickInErrorDialog()

    fun observeIsNeedShowDialog(): StateFlow<PurchaseByCoinsDialogState>
}
