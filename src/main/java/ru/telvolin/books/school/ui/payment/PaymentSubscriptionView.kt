/*
 * The display calls the payment presenter makes to load the wallet page and to switch the spinner,
 * page and error views.
 */
package ru.telvolin.books.school.ui.payment

import ru.telvolin.books.core.mvp.BaseView

interface PaymentSubscriptionView : BaseView {
    fun loadUrl(url: String)
    fun changeConnectionErrorVisibility(visible: Boolean)
    fun changeProgressBarVisibility(visible: Boolean)
    fun changeWebViewVisibility(visible: Boolean)
}
