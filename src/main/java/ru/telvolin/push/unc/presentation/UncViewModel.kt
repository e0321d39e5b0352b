/*
 * Drives the notification centre's screen through one LiveData of UncState. onSetup resets it to
 * LoadSkeleton, skeleton and page loads are reported back, fetchProfile turns the host's tokens
 * into a Profile state, and link callbacks step through LoadLink, ShowLink and the progress
 * states. A second LiveData feeds the toolbar. errorCount tallies failures until the next setup or
 * refresh. Every update sets LiveData.value, so these methods must run on the main thread;
 * viewModelScope resumes there.
 */
package ru.telvolin.push.unc.presentation

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.UncState
import ru.telvolin.push.unc.domain.repository.UncErrorCount
import ru.telvolin.push.unc.domain.repository.UncRepository
import ru.telvolin.push.utils.PreferencesHelper

/**
 * The notification centre's flow: skeleton, then the user's profile from the tokens, the page, and
 * links opened from it.
 */
@Keep
class UncViewModel(
    private val uncClient: UncClient,
    private val uncRepository: UncRepository,
    private val preferencesHelper: PreferencesHelper,
) : ViewModel() {

    /** What the skeleton toolbar shows: the chosen number's description and picture. */
    @Keep
    data class ToolbarState(val description: String, val imageUri: String?) {
        /**
         * True when there is a description to show; a picture alone does not count.
         */
        val inNotEmpty: Boolean get() = description.isNotEmpty()
    }

    private val state = MutableLiveData<UncState>(UncState.Init)
    val uncState: LiveData<UncState> = state

    private val toolbar = MutableLiveData<ToolbarState>()
    val toolbarState: LiveData<ToolbarState> = toolbar

    var errorCount = UncErrorCount()
        private set

    /**
     * Set by onPageLoaded so that a late skeleton load cannot push the screen back to
     * ShowSkeleton; each setup clears it.
     */
    private var isPageShown = false

    fun onSetup() {
        isPageShown = false
        errorCount = UncErrorCount()
        state.value = UncState.LoadSkeleton
    }

    fun onSkeletonLoaded() {
        if (!isPageShown) state.value = UncState.ShowSkeleton
    }

    /**
     * Awaits the id token first: a null or empty one ends in NoTokens, with no profile and no
     * toolbar update. Otherwise the access token (empty if missing) and the roaming status are
     * awaited and parsed with the id token into an UncProfile, with callingUser as calleeId.
     */
    fun fetchProfile(callingUser: String, theme: String) {
        viewModelScope.launch {
            uncRepository.fetchConfig(uncClient.appName)
            val idToken = uncClient.idToken()
            if (idToken.isNullOrEmpty()) {
                state.value = UncState.NoTokens
                return@launch
            }
            val profile = UncProfile.create(
                accessToken = uncClient.accessToken().orEmpty(),
                idToken = idToken,
                theme = theme,
                isRoaming = uncClient.isRoaming(),
                calleeId = callingUser,
            )
            // The toolbar prefers the linked number keyed by slaveMsisdn. Example: slaves {"7900"
            // → description "Work"} with slaveMsisdn "7900" show "Work" and that entry's picture.
            // An unmatched slaveMsisdn falls back to the profile's own description and picture,
            // and an empty picture becomes null.
            val shown = profile.slaves[profile.slaveMsisdn]
            toolbar.value = ToolbarState(shown?.description ?: profile.description, (shown?.picture ?: profile.picture).takeIf { it.isNotEmpty() })
            // The theme is saved under unc_last_theme only once a profile is built, before the
            // Profile state is published.
            preferencesHelper.preferences.edit().putString(KEY_LAST_THEME, theme).apply()
            state.value = UncState.Profile(profile)
        }
    }

    fun onPageLoaded() {
        isPageShown = true
        state.value = UncState.ShowPage
    }

    fun onLoginPageLoaded() {
        state.value = UncState.ShowLoginPage
    }

    fun onRedirected(url: String) {
        state.value = UncState.LoadLink(url)
    }

    fun onLinkStarted() {
        state.value = UncState.ShowLink
    }

    fun onLinkBound() {
        state.value = UncState.ShowLinkProgress
    }

    fun onLinkLoaded() {
        state.value = UncState.HideLinkProgress
    }

    /**
     * A refresh is a full restart: the page flag, error counts and state all return to their setup
     * values.
     */
    fun onRefresh() {
        onSetup()
    }

    /**
     * copy keeps the other counter; e.g. network 1, service 0 becomes network 2, service 0.
     */
    fun saveNetworkError() {
        errorCount = errorCount.copy(network = errorCount.network + 1)
    }

    fun saveServiceError() {
        errorCount = errorCount.copy(service = errorCount.service + 1)
    }

    private companion object {
        const val KEY_LAST_THEME = "unc_last_theme"
    }
}
