/*
 * Converts the network subscribe response into its shared model, filling in defaults for any
 * absent fields.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.subscribe

import ru.telvolin.books.octopus.entity.response.subscriptions.subscribe.SubscribeKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe.SubscribeNet

fun SubscribeNet.toKmm(): SubscribeKmm {
    // A missing wallet-registration flag defaults to true, not false. A missing subscription id
    // becomes 0 and a missing message becomes empty.
    return SubscribeKmm(
        informationMessage = this.informationMessage ?: "",
        isWalletRegistrationRequired = this.isWalletRegistrationRequired ?: true,
        subscriptionId = this.subscriptionId ?: 0,
    )
}
