/*
 * Maps the network subscription check result into its shared model. A missing message becomes
 * empty and a missing wallet-registration flag defaults to true.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.subscribe

import ru.telvolin.books.octopus.entity.response.subscriptions.subscribe.SubscriptionCheckKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe.SubscriptionCheckNet

fun SubscriptionCheckNet.toKmm(): SubscriptionCheckKmm {
    return SubscriptionCheckKmm(
        infoMessage = this.infoMessage ?: "",
        isWalletRegistrationRequired = this.isWalletRegistrationRequired ?: true,
    )
}
