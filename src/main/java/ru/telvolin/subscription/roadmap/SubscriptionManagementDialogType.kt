package ru.telvolin.subscription.roadmap

/**
 * The types of dialogs that can be shown within subscription management use cases.
 */
enum class SubscriptionManagementDialogType {
    Cancel,
    /**
     * Clicks from TapInModalCancelNow are also logged under this type.
     */
    CancelOnSubscribe,
    ChooseBilling,
}
