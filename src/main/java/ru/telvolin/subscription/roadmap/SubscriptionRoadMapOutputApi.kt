/*
 * Starts wallet navigation and gives back a Boolean outcome through onResult.
 */
package ru.telvolin.subscription.roadmap

interface SubscriptionRoadMapOutputApi {
    fun goToWallet(onResult: (Boolean) -> Unit)
}
