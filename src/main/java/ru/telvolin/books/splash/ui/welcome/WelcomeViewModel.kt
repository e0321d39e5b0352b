/*
 * Drives the welcome screen: creating it logs the opening, and the close, start-reading and login
 * clicks each log their own analytics event before navigating. Close and start-reading share
 * goToFeed, which marks the user entered before the main feed opens, while agreement and policy
 * pages open in coroutines bound to viewModelScope.
 */
package ru.telvolin.books.splash.ui.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.books.splash.di.api.AnalyticSplashApi
import ru.telvolin.books.splash.di.api.InputSplashApi
import ru.telvolin.books.splash.di.api.OutputSplashApi

internal class WelcomeViewModel(
    private val inputSplashApi: InputSplashApi,
    private val outputSplashApi: OutputSplashApi,
    private val analyticSplashApi: AnalyticSplashApi
) : ViewModel() {

    interface Factory {
        fun create(): WelcomeViewModel
    }

    init {
        analyticSplashApi.onWelcomeOpened()
    }

    fun onCloseClick() {
        analyticSplashApi.onWelcomeCloseClick()
        goToFeed()
    }

    fun onStartReadClick() {
        analyticSplashApi.onWelcomeStartReadingClick()
        goToFeed()
    }

    private fun goToFeed() {
        inputSplashApi.setUserEntered()
        outputSplashApi.goToMainFeed()
    }

    fun onLoginClick() {
        analyticSplashApi.onLoginButtonClick()
        inputSplashApi.setUserEntered()
        // Login also marks the user entered first, and gives goToLogin a callback that opens the
        // main feed.
        outputSplashApi.goToLogin { outputSplashApi.goToMainFeed() }
    }

    /**
     * The returned Job is cancelled along with viewModelScope when the view model is cleared.
     */
    fun openUserAgreement(title: String): Job = viewModelScope.launch {
        outputSplashApi.openUserAgreement(title = title)
    }

    fun openPolicy(title: String): Job = viewModelScope.launch {
        outputSplashApi.openPolicy(title = title)
    }
}
