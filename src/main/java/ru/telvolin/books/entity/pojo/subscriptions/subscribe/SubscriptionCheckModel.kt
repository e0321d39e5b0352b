/*
 * Pairs a wallet-registration flag with an info message as a value object whose hand-written
 * equality covers both fields.
 */
package ru.telvolin.books.entity.pojo.subscriptions.subscribe

class SubscriptionCheckModel(
    val isWalletRegistrationRequired: Boolean,
    val infoMessage: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionCheckModel) return false

        if (isWalletRegistrationRequired != other.isWalletRegistrationRequired) return false
        if (infoMessage != other.infoMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: flag true and message m give 31 * 1231 + m.hashCode(), which is 38161
        // plus the message hash.
        var result = isWalletRegistrationRequired.hashCode()
        result = 31 * result + infoMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionCheckModel(isWalletRegistrationRequired=$isWalletRegistrationRequired, infoMessage=$infoMessage)"
    }
}
