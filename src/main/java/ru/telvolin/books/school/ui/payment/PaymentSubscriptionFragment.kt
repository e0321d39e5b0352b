/*
 * Shows the subscription payment page in a WebView and turns its navigation into presenter calls.
 * initUI makes the toolbar and retry button go back, enables JavaScript, disables caching and
 * forwards load progress. The presenter then drives the screen through loadUrl and the visibility
 * and error methods. WebClient intercepts navigation: result redirects to inputApi's host go to
 * the presenter, .pdf paths go to outputApi, and anything else loads in the page. Main-frame load
 * failures reach the presenter as a fixed message.
 */
package ru.telvolin.books.school.ui.payment

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.net.toUri

import javax.inject.Inject

import ru.telvolin.books.core.manager.PostalManagerCoroutine
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.FragmentSubscriptionPaymentBinding
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.school.di.api.InputPaymentSchoolApi
import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi
import ru.telvolin.books.ui.utils.isNightMode
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.toolbar.AppToolbar
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.certificates.CertificateWebViewClient

class PaymentSubscriptionFragment :
    BaseAndroidFragment<PaymentSubscriptionPresenter>(R.layout.fragment_subscription_payment),
    PaymentSubscriptionView {

    /**
     * The toolbar handed to the base navigation comes from the view binding, so it is only valid
     * while the view exists.
     */
    override val customToolbar: AppToolbar
        get() = binding.toolbar

    @Inject lateinit var postalManagerCoroutine: PostalManagerCoroutine

    @Inject lateinit var inputApi: InputPaymentSchoolApi

    @Inject lateinit var outputApi: OutputPaymentSchoolApi

    @Inject lateinit var certificateManager: CertificateManager

    private val binding: FragmentSubscriptionPaymentBinding by viewBinding(FragmentSubscriptionPaymentBinding::bind)

    override fun injectComponent() {
        getSchoolComponent().inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUI(view: View) {
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        // The retry button on the connection-error view navigates back instead of reloading the
        // page.
        binding.vgConnectionError.btnConnectionErrorRepeat.setOnClickListener { presenter.onBackPressed() }

        binding.webView.webViewClient = WebClient()
        with(binding.webView.settings) {
            javaScriptEnabled = true
            // With LOAD_NO_CACHE, each page load goes to the network instead of reusing cached
            // responses.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                presenter.onWebViewProgressChanged(progress)
            }
        }
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun changeProgressBarVisibility(visible: Boolean) {
        binding.progressBar.setVisibility(visible)
    }

    /**
     * isDark is read from the night mode at creation only; a presenter reused from the store keeps
     * its earlier value.
     */
    override fun initPresenter(context: Context) = PaymentSubscriptionPresenterImpl(
        inputApi = inputApi,
        outputApi = outputApi,
        postalManagerCoroutine = postalManagerCoroutine,
        isDark = context.isNightMode()
    )

    override fun showNetworkError() {
        // Unlike the base notification, the message goes into the connection-error view, whose
        // visibility the presenter sets separately.
        context?.getString(R.string.constructor_connection_error)?.let {
            binding.vgConnectionError.noInternet.description = it
        }
    }

    override fun showError(message: String) {
        binding.vgConnectionError.noInternet.description = message
    }

    override fun changeWebViewVisibility(visible: Boolean) {
        binding.webView.setVisibility(visible)
    }

    override fun changeConnectionErrorVisibility(visible: Boolean) {
        binding.vgConnectionError.root.setVisibility(visible)
    }

    /**
     * An inner class so the callbacks can reach presenter, inputApi, outputApi and the fragment
     * context.
     */
    inner class WebClient : CertificateWebViewClient(certificateManager) {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // A null or empty URL returns false, so the WebView loads it itself.
            return if (url?.isNotEmpty() == true) {
                val uri = url.toUri()
                overrideUrlLoading(uri)
            } else false
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return if (request?.url?.toString()?.isNotEmpty() == true) {
                val uri = request.url
                overrideUrlLoading(uri)
            } else false
        }

        // Redirects to the payment host carry the result in the query; PDF links open outside the web view.
        private fun overrideUrlLoading(uri: Uri): Boolean {
            // For example, "?errorCode=-1" closes the wallet. "?bindingId=a&userId=b&msisdn=c"
            // passes all three values on. A non-numeric errorCode becomes null and falls through
            // to the parameter check, and an unmatched URL on this host returns false and loads.
            if (uri.host == inputApi.host) {
                val bindingId = uri.getQueryParameter("bindingId")
                val userId = uri.getQueryParameter("userId")
                val msisdn = uri.getQueryParameter("msisdn")
                val errorCode = uri.getQueryParameter("errorCode")?.toIntOrNull()

                if (errorCode == -1) {
                    presenter.onWalletCloseClick()
                    return true
                } else if (bindingId != null && userId != null && msisdn != null) {
                    presenter.onGetUserData(bindingId, userId, msisdn)
                    return true
                }
            } else if (uri.path?.endsWith(".pdf") == true) {
                outputApi.goToPdf(uri.toString())
                return true
            }
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // This older callback reports every error, with no main-frame check.
            context?.getString(R.string.sso_problems)?.let {
                presenter.onWebViewError(it)
            }
        }

        @Synchronized
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Failures of images, scripts and other subresources are ignored; only the main page
            // load shows the error.
            if (request?.isForMainFrame != true) return
            context?.getString(R.string.sso_problems)?.let {
                presenter.onWebViewError(it)
            }
        }
    }
}
