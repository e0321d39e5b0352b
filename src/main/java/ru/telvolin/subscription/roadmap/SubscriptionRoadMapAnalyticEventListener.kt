/*
 * Turns subscription road map events into analytics calls. A single exhaustive when sends each
 * event type to one method of the injected SubscriptionRoadMapAnalyticApi. Equality and hashing
 * depend only on that API.
 */
package ru.telvolin.subscription.roadmap

import ru.telvolin.books.entity.pojo.subscriptions.isTrial

class SubscriptionRoadMapAnalyticEventListener(
    private val analyticApi: SubscriptionRoadMapAnalyticApi,
) : SubscriptionRoadMapListener {

    override fun onEvent(event: SubscriptionRoadMapEvent) {
        // The change subscription dialog is logged as CancelOnSubscribe, and so is a tap in the
        // Cancel Now modal. The plain Cancel dialog type is never sent from here.
        when (event) {
            is SubscriptionRoadMapEvent.ShowChangeSubscriptionDialog -> analyticApi.onShowDialog(
                SubscriptionManagementDialogType.CancelOnSubscribe,
                event.subscription.name,
                event.subscription.isTrial(),
            )

            is SubscriptionRoadMapEvent.ShowSelectBillingDialog -> analyticApi.onShowDialog(
                SubscriptionManagementDialogType.ChooseBilling,
                event.subscription.name,
                event.subscription.isTrial(),
            )

            is SubscriptionRoadMapEvent.TapInModalCancelNow -> analyticApi.onClickButtonInCancelOnSubscribeDialog(
                event.buttonText,
                SubscriptionManagementDialogType.CancelOnSubscribe,
            )

            is SubscriptionRoadMapEvent.TapInModalChooseBilling -> analyticApi.onClickButtonInChooseBillingDialog(event.buttonText)
        }
    }

    /**
     * Two listeners are equal when they wrap equal analytic APIs, and hashCode uses the same field
     * so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SubscriptionRoadMapAnalyticEventListener
        return analyticApi == other.analyticApi
    }

    override fun hashCode(): Int {
        return analyticApi.hashCode()
    }
}
