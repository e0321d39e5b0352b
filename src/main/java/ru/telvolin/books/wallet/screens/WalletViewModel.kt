/*
 * Drives a wallet-binding screen shown in a web view. It fetches a registration link and exposes
 * it, together with a Loading, Loaded or Error screen state, as flows. A fetch starts at creation,
 * on retry, and each time the login flow emits true; an emission of false closes the screen. Web
 * view callbacks feed the same screen state. A redirect to the API host carries binding data,
 * which is saved, and on success the screen closes with true.
 */
package ru.telvolin.books.wallet.screens

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkErrorType.CONNECTION
import ru.telvolin.books.core.utils.NetworkErrorType.UNKNOWN
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.ui.compose.utils.UiText.DynamicText
import ru.telvolin.books.ui.compose.utils.UiText.ResourceText
import ru.telvolin.books.wallet.R
import ru.telvolin.books.wallet.di.api.InputWalletApi
import ru.telvolin.books.wallet.di.api.OutputWalletApi
import ru.telvolin.books.wallet.screens.WalletUiState.Error
import ru.telvolin.books.wallet.screens.WalletUiState.Loaded
import ru.telvolin.books.wallet.screens.WalletUiState.Loading

class WalletViewModel(
    networkChecker: NetworkChecker,
    private val walletBindingKey: String?,
    private var isDark: Boolean,
    private val clew: ComposeClew,
    private val inputWalletApi: InputWalletApi,
    private val outputWalletApi: OutputWalletApi
) : ViewModel() {

    private val networkFlow = networkChecker.internetFlow

    /**
     * Starts as Loading so progress shows before the first link request returns.
     */
    private val uiMutableState: MutableStateFlow<WalletUiState> = MutableStateFlow(Loading)
    internal val uiState = uiMutableState.asStateFlow()

    /**
     * An empty string means no link yet; it is reset before every request.
     */
    private val walletLinkMutableState = MutableStateFlow("")
    val walletLinkState = walletLinkMutableState.asStateFlow()

    /**
     * Both coroutines are launched independently, so the order between the first load and the
     * first login emission is not fixed.
     */
    init {
        viewModelScope.launch {
            loadRegisterLink()
        }

        viewModelScope.launch {
            inputWalletApi.observeLogin().collect { isLogin ->
                if (isLogin) {
                    loadRegisterLink()
                } else {
                    onBackPress()
                }
            }
        }
    }

    /**
     * Clears the link and the state, then requests a link themed by isDark. A non-empty link is
     * published. A connection error shows a retryable message. Any other error sends the user to
     * login.
     */
    private suspend fun loadRegisterLink() {
        walletLinkMutableState.value = ""
        uiMutableState.value = Loading

        val result = inputWalletApi.getRegisterWalletLink(isDark)

        val link = result.data()
        val error = result.error()

        if (link?.isNotEmpty() == true) {
            walletLinkMutableState.value = link
        } else if (error != null) {

            if (error.toErrorType() != CONNECTION) {
                // If login reports no result is needed, the screen closes. Otherwise the login
                // observer in init reloads once login emits true.
                outputWalletApi.goToLogin { isNeedResult ->
                    if (isNeedResult.not()) {
                        onBackPress()
                    }
                }
            } else {
                uiMutableState.value = Error(ResourceText(R.string.constructor_connection_error))
            }
        } else {

            // With no link and no error, a synthetic error is built and classified like a real
            // one.
            val error = NullPointerException("Not found response data")

            if (error.toErrorType() != CONNECTION) {
                outputWalletApi.goToLogin { isNeedResult ->
                    if (isNeedResult.not()) {
                        onBackPress()
                    }
                }
            } else {
                uiMutableState.value = Error(ResourceText(R.string.constructor_connection_error))
            }
        }
    }

    /**
     * Returns true when the URL was handled here, so the web view should not load it. A null or
     * empty URL returns false.
     */
    fun shouldOverrideUrlLoading(url: Uri?): Boolean {
        var result = false

        if (url?.toString()?.isNotEmpty() == true) {
            result = overrideUrlLoading(url)
        }
        return result
    }

    private fun overrideUrlLoading(url: Uri): Boolean {

        val urlHost = url.host
        when {
            // All three query parameters are required. If any is missing, the screen closes, yet
            // the URL still counts as handled.
            urlHost != null && urlHost == inputWalletApi.host -> {
                val bindingId = url.getQueryParameter("bindingId")
                val userId = url.getQueryParameter("userId")
                val msisdn = url.getQueryParameter("msisdn")

                if (bindingId != null && userId != null && msisdn != null) {
                    onGetUserData(bindingId, userId, msisdn)
                } else {
                    viewModelScope.launch {
                        onBackPress()
                    }
                }
                return true
            }
            // The host check runs first. Only other URLs whose path ends in .pdf, such as
            // /docs/offer.pdf, go to the PDF viewer.
            url.path?.endsWith(".pdf") == true -> {
                outputWalletApi.goToPdf(url)
                return true
            }
        }
        return false
    }

    fun onReceivedError() {
        // While online, a page error after the page has loaded is ignored. Offline, or before
        // loading finishes, it replaces the state.
        if (!networkFlow.value || uiMutableState.value !is Loaded) {
            uiMutableState.value = Error(ResourceText(R.string.sso_problems))
        }
    }

    /**
     * For example, 40 sets Loading, even over an Error. Then 100 sets Loaded only if no Error was
     * set in between.
     */
    fun onProgressChanged(progress: Int) {
        if (progress < 100) {
            uiMutableState.value = Loading
        }
        if (progress == 100 && uiMutableState.value !is Error) {
            uiMutableState.value = Loaded
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            onBackPress()
        }
    }

    private fun onBackPress() {
        // false reports that no wallet was bound; onGetUserData passes true on success.
        clew.back(false)
    }

    fun onRepeatClick() = viewModelScope.launch {
        loadRegisterLink()
    }

    private fun onGetUserData(bindingId: String, userId: String, msisdn: String) {
        viewModelScope.launch {
            uiMutableState.value = Loading

            val saveResult = inputWalletApi.saveWallet(bindingId, userId, msisdn)
            val saveWalletStatus = saveResult.data()
            val error = saveResult.error()

            // Only an explicit true counts as success. False or null data without an error falls
            // to the synthetic error branch.
            if (saveWalletStatus == true) {
                uiMutableState.value = Loaded
                clew.back(true)
            } else if (error != null) {
                uiMutableState.value = Error(
                    when (val errorType = error.toErrorType()) {
                        CONNECTION -> ResourceText(R.string.constructor_connection_error)
                        is UNKNOWN -> DynamicText(errorType.text)
                    },
                )
            } else {

                uiMutableState.value = Error(
                    when (val errorType = NullPointerException("Not found response data").toErrorType()) {
                        CONNECTION -> ResourceText(R.string.constructor_connection_error)
                        is UNKNOWN -> DynamicText(errorType.text)
                    },
                )
            }
        }
    }

    /**
     * Takes only the per-screen arguments, the binding key and the theme flag.
     */
    interface Factory {
        fun create(
            walletBindingKey: String?,
            isDark: Boolean,
        ): WalletViewModel
    }

    companion object
}
