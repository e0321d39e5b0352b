package ru.telvolin.subscription.roadmap

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialogState
import ru.telvolin.subscription.roadmap.ui.ConfirmDialogApi
import ru.telvolin.subscription.roadmap.ui.ConfirmDialogState

/**
 * RoadMapCallback is an interface for handling road map events in the subscription management process.
 *
 * It allows observation of different dialog states and callbacks for various user actions.
 */
interface RoadMapCallback : ConfirmDialogApi {
    /**
     * Provides the current state of confirmation dialogs in the subscription management process.
     *
     * @return The current state of confirmation dialogs.
     * @see ConfirmDialogState
     */
    fun observeConfirmDialogState(): StateFlow<ConfirmDialogState>

    /**
     * Provides the current state of foreign dialogs in the subscription management process.
     *
     * @return The current state of foreign dialogs.
     * @see ForeignDialogState
     */
    fun observeForeignDialogState(): StateFlow<ForeignDialogState>

    /**
     * Returns events that have additional information allowing customization of information dialogs.
     *
     * @return Additional events for information dialogs.
     * @see SideRoadMapEvent
     */
    fun observeSideEvents(): StateFlow<SideRoadMapEvent?>

    /**
     * Callback method invoked when a user wants to change their subscription.
     *
     * @param subscription The subscription to change to.
     * @param billingType The billing type of the new subscription.
     * @param isWalletRequired Flag indicating if the change requires a wallet.
     */
    fun onChangeSubscription(
        subscription: Subscription,
        billingType: BillingTypeEnum,
        isWalletRequired: Boolean,
    )

    /**
     * Callback method invoked when the user clicks the dismiss button in the change subscription dialog.
     *
     * @param textModel The text model associated with the dismiss button.
     */
    fun onChangeSubscriptionDissmisClick(textModel: TextModel)

    /**
     * Callback method invoked when the user clicks the confirm button in the change subscription dialog.
     *
     * @param textModel The text model associated with the confirm button.
     */
    fun onChangeSubscriptionPositiveClick(textModel: TextModel)

    /**
     * Callback method invoked when the user clicks the dismiss button in the error dialog.
     */
    fun onErrorDialogDissmisClick()

    /**
     * Callback method invoked when the user clicks the positive button in the error dialog.
     */
    fun onErrorDialogPositiveClick()

    /**
     * Callback method invoked when the user clicks the dismiss button in the billing type selection dialog.
     *
     * @param textModel The text model associated with the dismiss button.
     */
    fun onSelectBillingDialogDissmisClick(textModel: TextModel)

    /**
     * Callback method invoked when the user selects a billing type.
     *
     * @param subscription The subscription associated with the selected billing type.
     * @param billingTypeEnum The selected billing type.
     * @param buttonText The text model associated with the selected billing type.
     */
    fun onSelectBillingTypeClick(
        subscription: Subscription,
        billingTypeEnum: BillingTypeEnum,
        buttonText: TextModel,
    )
}
