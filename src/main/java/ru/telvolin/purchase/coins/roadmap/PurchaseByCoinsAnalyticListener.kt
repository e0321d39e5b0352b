/*
 * Turns coins-purchase dialog callbacks into analytics calls for one fixed MediaContent. A Visible
 * state reports the modal with a list holding only the get-button label, and each of the two
 * dialog buttons reports its own label resource. Equality and hash use both the analytics object
 * and the content, so two listeners built from the same pair compare equal.
 */
package ru.telvolin.purchase.coins.roadmap

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.ui.R

class PurchaseByCoinsAnalyticListener (
    private val analyticApi: PurchaseByCoinsAnalytic,
    private val content: MediaContent
) : PurchaseByCoinsListener {
    /**
     * Any state other than Visible is ignored, so each call with Visible reports the modal once.
     */
    override fun onDialogStateChanged(state: PurchaseByCoinsDialogState) {
        if (state is PurchaseByCoinsDialogState.Visible) {
            analyticApi.onPurchaseByCoinsModalShowed(
                listOf(TextModel.ResourceText(R.string.ui_purchase_by_coins_get_button)),
                content,
            )
        }

    }

    override fun onGetByCoinsInDialogClick() {
        analyticApi.onDialogButtonCLick(
            content,
            TextModel.ResourceText(R.string.ui_purchase_by_coins_get_button)
        )
    }

    override fun onCancelGetInDialogClick() {
        analyticApi.onDialogButtonCLick(
            content,
            TextModel.ResourceText(R.string.ui_purchase_by_coins_not_now_button)
        )

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PurchaseByCoinsAnalyticListener

        if (analyticApi != other.analyticApi) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = analyticApi.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }


}
