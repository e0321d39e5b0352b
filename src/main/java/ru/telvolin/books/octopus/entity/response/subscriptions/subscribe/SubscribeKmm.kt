/*
 * Result of subscribing, carrying a message, a wallet-registration flag and the subscription id.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.subscribe

data class SubscribeKmm(
    val informationMessage: String,
    val isWalletRegistrationRequired: Boolean,
    val subscriptionId: Int,
)
