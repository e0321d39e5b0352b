/*
 * Callbacks the payment fragment raises for web view progress, errors, payment results and wallet
 * closing.
 */
package ru.telvolin.books.school.ui.payment

import ru.telvolin.books.core.mvp.BasePresenter

interface PaymentSubscriptionPresenter : BasePresenter {
    fun onGetUserData(bindingId: String, userId: String, msisdn: String)
    fun onWebViewProgressChanged(progress: Int)
    fun onWebViewError(error: String)
    fun onWalletCloseClick()
}
