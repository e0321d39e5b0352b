package ru.telvolin.subscription.roadmap

import ru.telvolin.books.entity.pojo.TextModel

/**
 * Analytics sink for the roadmap dialogs. SubscriptionRoadMapAnalyticEventListener maps a
 * ShowChangeSubscriptionDialog event to CancelOnSubscribe here, not to Cancel, and logs
 * TapInModalCancelNow clicks with that same CancelOnSubscribe type.
 */
interface SubscriptionRoadMapAnalyticApi {
    /**
     * The method for logging subscription management dialogs appearance.
     *
     * @param dialogType - Cancel, CancelOnSubscribe or ChooseBilling.
     * @param subscriptionName - The name of active/attempting subscription associated with the dialog.
     * @param isTrial - Shows if an active/attempting subscription is trial or not.
     */
    fun onShowDialog(dialogType: SubscriptionManagementDialogType, subscriptionName: String, isTrial: Boolean)

    /**
     * The method for logging button click actions
     * within [SubscriptionManagementDialogType.ChooseBilling] dialog.
     *
     * @param buttonText - The text of the button clicked.
     */
    fun onClickButtonInChooseBillingDialog(buttonText: TextModel)

    /**
     * The method for logging button click actions
     * within [SubscriptionManagementDialogType.CancelOnSubscribe] dialog.
     *
     * @param buttonText - The text of the button clicked.
     * @param dialogType - The type of the associated dialog.
     */
    fun onClickButtonInCancelOnSubscribeDialog(buttonText: TextModel, dialogType: SubscriptionManagementDialogType)
}
