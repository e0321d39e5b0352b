/*
 * Result of a subscription check, holding only a message and a wallet-registration flag, with no
 * id.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.subscribe

data class SubscriptionCheckKmm(
    val infoMessage: String,
    val isWalletRegistrationRequired: Boolean,
)
