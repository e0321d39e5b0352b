/*
 * Runs a screen that asks for a wallet registration link, shows that page in the view's web page
 * and saves the wallet once the page hands back user data. loadRegisterLink hides the page and
 * error views and shows the spinner, then either loads the URL or handles the failure. A
 * non-connection failure sends the user to login, and a connection failure shows the error view.
 * The web page's progress and error callbacks drive which view is visible. A successful save posts
 * a success message and goes back.
 */
package ru.telvolin.books.school.ui.payment

import kotlinx.coroutines.launch

import ru.telvolin.books.core.manager.PostalManagerCoroutine
import ru.telvolin.books.core.mvp.BasePresenterImpl
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.handle
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.school.di.api.InputPaymentSchoolApi
import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi
import ru.telvolin.clew.modo.back

class PaymentSubscriptionPresenterImpl(
    private val inputApi: InputPaymentSchoolApi,
    private val outputApi: OutputPaymentSchoolApi,
    private val postalManagerCoroutine: PostalManagerCoroutine,
    private val isDark: Boolean
) : BasePresenterImpl<PaymentSubscriptionView>(), PaymentSubscriptionPresenter {

    /**
     * Set by onWebViewError and cleared at the start of each load; read when progress reaches 100
     * so that a page that failed stays hidden.
     */
    private var webViewError = false

    override fun onViewInit() {
        launch { loadRegisterLink() }
    }

    private suspend fun loadRegisterLink() {
        webViewError = false
        view?.changeConnectionErrorVisibility(false)
        view?.changeWebViewVisibility(false)
        view?.changeProgressBarVisibility(true)
        val link = inputApi.getRegisterWalletLink(isDark)
        val data = link.data()
        val error = link.error()
        // An empty link counts as no data and falls through to the error branch, or to the
        // synthesized exception if no error is present.
        if (!data.isNullOrEmpty()) {
            view?.loadUrl(data)
        } else if (error != null) {
            view?.changeWebViewVisibility(false)
            view?.changeProgressBarVisibility(false)
            // Any error not classed as CONNECTION goes to login. The callback's true result reruns
            // the whole load, including the reset of the flag and views, and false leaves the
            // screen.
            if (error.toErrorType() != NetworkErrorType.CONNECTION) {
                outputApi.goToLogin {
                    if (it) launch { loadRegisterLink() }
                    else clew.back()
                }
            } else {
                view?.changeConnectionErrorVisibility(true)
                error.handle(this)
            }
        } else {
            // Neither data nor error came back, so an exception is made up and goes through the
            // same classification and branches as a returned error.
            val exception = NullPointerException("Not found response data")
            view?.changeWebViewVisibility(false)
            view?.changeProgressBarVisibility(false)
            if (exception.toErrorType() != NetworkErrorType.CONNECTION) {
                outputApi.goToLogin {
                    if (it) launch { loadRegisterLink() }
                    else clew.back()
                }
            } else {
                view?.changeConnectionErrorVisibility(true)
                exception.handle(this)
            }
        }
    }

    override fun onWebViewProgressChanged(progress: Int) {
        // Below 100 keeps the spinner on. Exactly 100 hides it and shows the page only if no error
        // was reported. Other values change nothing.
        if (progress < 100) view?.changeProgressBarVisibility(true)
        if (progress == 100) {
            view?.changeWebViewVisibility(!webViewError)
            view?.changeProgressBarVisibility(false)
        }
    }

    override fun onWebViewError(error: String) {
        webViewError = true
        view?.changeWebViewVisibility(false)
        view?.changeProgressBarVisibility(false)
        view?.changeConnectionErrorVisibility(true)
        view?.showError(error)
    }

    /**
     * Only a data value of exactly true counts as saved. False or null with no error takes the
     * made-up exception path below.
     */
    override fun onGetUserData(bindingId: String, userId: String, msisdn: String) {
        launch {
            view?.changeProgressBarVisibility(true)
            val saveWallet = inputApi.saveWallet(bindingId, userId, msisdn)
            if (saveWallet.data() == true) {
                view?.changeProgressBarVisibility(false)
                // The message is posted before going back, so listeners learn of the new wallet.
                postalManagerCoroutine.sendMessage(PaymentSubscriptionSuccessPostalMessage)
                clew.back()
            } else {
                if (saveWallet.error() != null) {
                    view?.changeProgressBarVisibility(false)
                    view?.changeWebViewVisibility(false)
                    view?.changeConnectionErrorVisibility(true)
                    saveWallet.error()!!.handle(this@PaymentSubscriptionPresenterImpl)
                } else {
                    NullPointerException("Not found response data").run {
                        view?.changeProgressBarVisibility(false)
                        view?.changeWebViewVisibility(false)
                        view?.changeConnectionErrorVisibility(true)
                        handle(this@PaymentSubscriptionPresenterImpl)
                    }
                }
            }
        }
    }

    /**
     * Leaves without saving and posts no success message.
     */
    override fun onWalletCloseClick() = clew.back()
}
