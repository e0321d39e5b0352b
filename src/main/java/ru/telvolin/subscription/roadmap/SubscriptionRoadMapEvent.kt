package ru.telvolin.subscription.roadmap

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.Subscription

/**
 * Represents events in the subscription roadmap.
 */
sealed class SubscriptionRoadMapEvent {

    /**
     * Event for showing the "Change Subscription" dialog.
     *
     * @property subscription The subscription for which the dialog is being shown.
     */
    class ShowChangeSubscriptionDialog(val subscription: Subscription) : SubscriptionRoadMapEvent()

    /**
     * Event for showing the "Select Billing" dialog.
     *
     * @property subscription The subscription for which the dialog is being shown.
     */
    class ShowSelectBillingDialog(val subscription: Subscription) : SubscriptionRoadMapEvent()

    /**
     * Event for tapping a button in the "Cancel Now" modal.
     *
     * @property buttonText The text of the button that was tapped.
     */
    class TapInModalCancelNow(val buttonText: TextModel) : SubscriptionRoadMapEvent()

    /**
     * Event for tapping a button in the "Choose Billing" modal.
     *
     * @property buttonText The text of the button that was tapped.
     */
    class TapInModalChooseBilling(val buttonText: TextModel) : SubscriptionRoadMapEvent()
}
