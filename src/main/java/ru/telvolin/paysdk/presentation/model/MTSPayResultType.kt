package ru.telvolin.paysdk.presentation.model

/**
 * Serialized by name inside MTSPayResultMessage; renaming constants breaks deserialization.
 */
@Suppress("unused")
enum class MTSPayResultType {
    /** Payment succeeded */
    PAY_SUCCESS,
    /** Payment failed */
    PAY_ERROR,
    /** User cancelled the payment */
    PAY_USER_CANCEL
}
