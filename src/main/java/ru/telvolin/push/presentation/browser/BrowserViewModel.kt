/*
 * Drives the push web screen through BrowserState values. onCreate starts once with a roaming
 * check and moves to RoamingAlert or StartLoad; onRoamingApproved and onRefresh restart loading.
 * fetchSeamlessLinks rebuilds the queue of url variants, using the id and access tokens only for
 * hosts the use case trusts, then signals LinksEnriched. The screen then takes links one by one
 * through nextSeamlessLink while hasMoreSeamlessLinks holds.
 */
package ru.telvolin.push.presentation.browser

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.HostCheckUseCase
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.data.domain.web.LinkStore
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.SeamlessUrlHelper
import ru.telvolin.push.utils.extensions.waitForAccessToken
import ru.telvolin.push.utils.extensions.waitForIdToken
import ru.telvolin.push.utils.extensions.waitForRoamingStatus

/**
 * The push web screen's flow: roaming check (and consent), then the seamless links of the push url
 * tried in turn, and errors.
 */
@Keep
class BrowserViewModel(
    private val pushSdkClient: PushSdkClient,
    private val hostCheckUseCase: HostCheckUseCase,
) : ViewModel() {

    @Keep
    enum class SeamlessLinkState { Started, Finished, Error }

    private val state = MutableLiveData<BrowserState>()
    val browserState: LiveData<BrowserState> = state

    var lastError: WebError? = null
    var isAuthorized: Boolean = false

    /** Load state of each seamless link, by the url's hash. */
    val seamlessLinkHistory: MutableMap<Int, SeamlessLinkState> = HashMap()

    private val links = LinkStore<String>()

    val nextSeamlessLink: String? get() = links.next

    val hasMoreSeamlessLinks: Boolean get() = links.isNotEmpty()

    fun onCreate() {
        // A non-null state means the flow has already started, so a second onCreate on the same
        // view model does not restart it.
        if (state.value != null) return
        state.value = BrowserState.RoamingCheck
        viewModelScope.launch {
            // Only an explicit true raises the alert; false or null goes straight to loading.
            state.value = if (pushSdkClient.waitForRoamingStatus() == true) BrowserState.RoamingAlert else BrowserState.StartLoad
        }
    }

    fun onRoamingApproved() {
        state.value = BrowserState.StartLoad
    }

    /** Tokens go only to trusted hosts; other urls are opened as they are. */
    fun fetchSeamlessLinks(url: String, msisdn: String) {
        viewModelScope.launch {
            // Clearing both first makes a repeat call replace the queue and its history rather
            // than add to them.
            links.clear()
            seamlessLinkHistory.clear()
            val trusted = hostCheckUseCase.isTrusted(url)
            val variants = if (trusted) {
                SeamlessUrlHelper.create(url, pushSdkClient.waitForIdToken(), pushSdkClient.waitForAccessToken())
            } else {
                listOf(url)
            }
            links.addAll(variants)
            state.value = BrowserState.LinksEnriched
        }
    }

    fun onError(error: WebError) {
        state.value = WebError.getAsBrowserState(error)
    }

    fun onRefresh() {
        // The two values are set back to back; an active observer gets each in turn, while one
        // that becomes active later sees only StartLoad.
        state.value = BrowserState.ClearHistory
        state.value = BrowserState.StartLoad
    }
}
