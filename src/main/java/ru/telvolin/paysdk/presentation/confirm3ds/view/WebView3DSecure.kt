/*
 * Runs card confirmation pages inside a WebView for three flows: 3DS, which form-posts PaReq and
 * TermUrl; 3DS2, which posts method data and later a creq to the ACS; and external auth, which is
 * a plain URL load. The caller sets the confirmation info first and then calls startConfirmation,
 * which picks the flow from the info's runtime type. CustomWebViewClient stores each started URL
 * in redirectedUrl. On each finished page it looks for the flow's completion marker to fire
 * finish3DS or clear loadingState. A message from page JavaScript to the object named parent fires
 * onSuccess only when redirectedUrl is already on the completion URL.
 */
package ru.telvolin.paysdk.presentation.confirm3ds.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmExternalAuthType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DS2Type
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DSType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS2
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessExtAuth
import ru.telvolin.paysdkuikit.ext.extPaySdkHideKeyboard

@Suppress("unused")
class WebView3DSecure @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr) {

    var redirectedUrl: String? = null
    /**
     * Set by finish3ds2Confirmation and cleared by startConfirmation. onPageFinished3DS2 reads it
     * to hide loading once the ACS host has loaded.
     */
    private var acsUrl: String? = null
    /**
     * Chooses the branch in every when below. If it is still null, startConfirmation only raises
     * the loading state and loads nothing.
     */
    private var confirmInfo: PaymentProcessConfirmInfo? = null

    init {
        configWebView()
    }

    /**
     * Подписка на завершение 3Ds подтверждения
     */
    var finish3DS: (() -> Unit)? = null

    /**
     * Подписка на событие отправки acsUrl для 3Ds подтверждения
     */
    var onAcsUrlSend: (() -> Unit)? = null
    /**
     * 3DS and 3DS2 results carry an empty string; the external auth result carries the auth URL.
     */
    var onSuccess: ((PaymentConfirmInputType) -> Unit)? = null
    /**
     * Called with true when confirmation starts, and with false from the page-finished checks and
     * from each bridge message.
     */
    var loadingState: ((Boolean) -> Unit)? = null
    /**
     * Receives the raw string result of the script run on the 3DS2 notifyThreeDsMethod page.
     */
    var onThreeDS2ParamsResult: ((String) -> Unit)? = null

    private fun configWebView() {
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setBuiltInZoomControls(true)
        settings.javaScriptEnabled = true
        redirectedUrl = null
        addJavascriptInterface(JsInterface {
            // Bridge methods run on a WebView background thread, so the handling is posted to the
            // main looper before it reads state or calls callbacks.
            Handler(Looper.getMainLooper()).post {
                loadingState?.invoke(false)
                when (val info = confirmInfo) {
                    is PaymentProcessCard3DS -> {
                        // Plain 3DS needs an exact match with termUrl, so termUrl with an added
                        // query string does not count; the other flows match a substring.
                        if (info.termUrl == redirectedUrl) {
                            onSuccess?.invoke(PaymentConfirmSecure3DSType(""))
                        }
                    }
                    is PaymentProcessCard3DS2 -> {
                        if (redirectedUrl?.contains("3ds2/confirm") == true) {
                            onSuccess?.invoke(PaymentConfirmSecure3DS2Type(""))
                        }
                    }
                    is PaymentProcessExtAuth -> {
                        if (redirectedUrl?.contains("payment/confirm") == true) {
                            onSuccess?.invoke(PaymentConfirmExternalAuthType(info.authUrl))
                        }
                    }
                }
            }
        }, "parent")

        webViewClient = CustomWebViewClient()
        setWebChromeClient(WebChromeClient())
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
    }

    private fun show3dsConfirmation(confirmInfoData: PaymentProcessCard3DS) {
        // URLEncoder uses form encoding, so a PaReq of "a b=" is sent as "a+b%3D", and the pairs
        // are joined with &.
        val postData = "PaReq=" + URLEncoder.encode(confirmInfoData.paReq, "UTF-8") + "&TermUrl=" +
                URLEncoder.encode(confirmInfoData.termUrl, "UTF-8")

        postUrl(confirmInfoData.acsUrl, postData.toByteArray())
        onAcsUrlSend?.invoke()
    }

    fun startConfirmation() {
        loadingState?.invoke(true)
        acsUrl = null
        val info = confirmInfo
        when (info) {
            is PaymentProcessCard3DS -> show3dsConfirmation(info)
            is PaymentProcessCard3DS2 -> start3ds2Confirmation(info)
            is PaymentProcessExtAuth -> startExternalAuthConfirm(info)
        }
    }

    private fun startExternalAuthConfirm(extAuth: PaymentProcessExtAuth) {
        loadUrl(extAuth.authUrl)
    }

    private fun start3ds2Confirmation(confirmInfoData: PaymentProcessCard3DS2) {
        val postData = StringBuilder().run {
            append(
                "threeDSMethodData=",
                URLEncoder.encode(confirmInfoData.threeDsMethodData, "UTF-8")
            )
        }.toString()

        // With no method URL nothing is posted, so this call triggers no page events.
        confirmInfoData.threeDsMethodUrl?.let {
            postUrl(it, postData.toByteArray())
        }
    }

    /**
     * This is the second 3DS2 step. It stores the ACS address for the host check, then posts the
     * form-encoded creq there.
     */
    fun finish3ds2Confirmation(acsUrl: String, cReq: String) {
        this.acsUrl = acsUrl
        val postData = "creq=" + URLEncoder.encode(cReq, "UTF-8")
        postUrl(acsUrl, postData.toByteArray())
        onAcsUrlSend?.invoke()
    }

    private inner class CustomWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            view?.extPaySdkHideKeyboard()
            // Recorded when the page starts rather than when it finishes, so a bridge message sent
            // during loading can already compare against it.
            redirectedUrl = url
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false keeps every navigation inside this WebView, so redirects to the
            // completion pages reach the checks in this client.
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            when (val info = confirmInfo) {
                is PaymentProcessCard3DS -> onPageFinished3DS(info, url)
                is PaymentProcessCard3DS2 -> onPageFinished3DS2(url)
                is PaymentProcessExtAuth -> onPageFinishedExternalAuth(url)
            }
            super.onPageFinished(view, url)
        }

        private fun onPageFinished3DS(paymentProcessCard3DS: PaymentProcessCard3DS, url: String) {
            loadingState?.invoke(false)
            if (url == paymentProcessCard3DS.termUrl) {
                finish3DS?.invoke()
            }
        }

        private fun onPageFinished3DS2(url: String) {
            // The script is taken from a string resource, and its result goes to
            // onThreeDS2ParamsResult unparsed.
            if (url.contains("notifyThreeDsMethod?")) {
                evaluateJavascript(context.getString(R.string.pay_sdk_refill_webview_js_result_secure)) {
                    onThreeDS2ParamsResult?.invoke(it)
                }
            }

            if (!acsUrl.isNullOrEmpty()) {
                val acsUri = Uri.parse(acsUrl!!)
                // Loading is hidden only after a finished URL contains the ACS host name; earlier
                // 3DS2 pages leave it on.
                if (url.contains(acsUri.host!!))
                    loadingState?.invoke(false)
            }

            if (url.contains("3ds2/confirm")) {
                finish3DS?.invoke()
            }
        }

        private fun onPageFinishedExternalAuth(url: String) {
            loadingState?.invoke(false)
            if (url.contains("payment/confirm")) {
                finish3DS?.invoke()
            }
        }
    }

    /**
     * Указание информации для 3ds подтверждения
     */
    fun setConfirmationInfo(confirmInfoData: PaymentProcessConfirmInfo) {
        confirmInfo = confirmInfoData
    }

    companion object
}
