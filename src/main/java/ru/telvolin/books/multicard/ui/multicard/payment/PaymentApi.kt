/*
 * Click handlers that a payment screen forwards, some taking the content id.
 */
package ru.telvolin.books.multicard.ui.multicard.payment

interface PaymentApi {

    fun onRepeatClick()
    fun onSubscriptionClick()
    fun onMultiButtonOffersClick(contentId: Int)
    fun onAllSubscriptionClick(contentId: Int)
}
