/*
 * Navigation requests the subscription code sends out. Login and wallet report their outcome back
 * through the passed callback.
 */
package ru.telvolin.books.payment.subscription.api

interface SubscriptionOutputApi {
    fun goToLogin(onLogin: (isLogin: Boolean) -> Unit)
    fun goToWallet(onResult: (isSuccess: Boolean) -> Unit)
    fun goToOfflineList()
    fun goToSubscriptionsOnBoardingFromSubscriptionManagement()
}
