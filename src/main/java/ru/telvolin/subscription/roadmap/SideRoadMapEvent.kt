package ru.telvolin.subscription.roadmap

import kotlin.Pair
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription

/**
 * Represents events which have additional information allowing customization of information dialogs
 */
sealed class SideRoadMapEvent {
    /**
     * Represents the event for changing the subscription.
     *
     * @property subscription The new subscription to be changed to.
     * @property billingType The billing type associated with the new subscription.
     * @property description A description of the change.
     * @property isWalletRequired Indicates whether a wallet is required for the change.
     */
    class ChangeSubscription(
        val subscription: Subscription,
        val billingType: BillingTypeEnum,
        val description: String,
        val isWalletRequired: Boolean,
    ) : SideRoadMapEvent()

    /**
     * Represents the event for selecting a billing type.
     *
     * @property subscription The subscription for which the billing type is being selected.
     * @property list A list of available billing types.
     */
    class SelectBillingType(
        val subscription: Subscription,
        val list: List<Pair<BillingTypeEnum, String>>,
    ) : SideRoadMapEvent()

    /**
     * Represents the event for a subscription error.
     *
     * @property infoMessage The information message associated with the error.
     */
    class SubscribeError(
        val infoMessage: String,
    ) : SideRoadMapEvent()
}
