/*
 * Bundles a wallet-registration flag, a subscription id and an information message. Only the
 * message can be read from outside, yet all three take part in equality, hashing and toString.
 */
package ru.telvolin.books.entity.pojo.subscriptions.subscribe

class SubscribeModel(
    private val isWalletRegistrationRequired: Boolean,
    private val subscriptionId: Int,
    val informationMessage: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeModel) return false

        if (isWalletRegistrationRequired != other.isWalletRegistrationRequired) return false
        if (subscriptionId != other.subscriptionId) return false
        if (informationMessage != other.informationMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Two models with the same visible message but a different hidden id or flag are unequal
        // and usually hash differently.
        var result = isWalletRegistrationRequired.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + informationMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscribeModel(isWalletRegistrationRequired=$isWalletRegistrationRequired, subscriptionId=$subscriptionId, informationMessage=$informationMessage)"
    }
}
