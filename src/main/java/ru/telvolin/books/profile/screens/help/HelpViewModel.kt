/*
 * Holds the state of a help screen that shows an FAQ page. That state is a screen state that
 * starts as PROGRESS and a link taken from inputProfileApi.getFaqUrl(). The init block loads the
 * link once without checking connectivity. repeat() reloads the link and falls back to ERROR when
 * it is blank or the network is down. Feedback navigation goes through outputProfileApi, and back
 * navigation goes through clew.
 */
package ru.telvolin.books.profile.screens.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.books.profile.di.api.OutputProfileApi

class HelpViewModel(
    networkChecker: NetworkChecker,
    private val inputProfileApi: InputProfileApi,
    private val outputProfileApi: OutputProfileApi,
    private val clew: ComposeClew
) : ViewModel() {
    interface Factory {
        fun create(): HelpViewModel
    }

    private val helpScreenMutableState = MutableStateFlow(HelpScreenState.PROGRESS)
    val helpScreenState = helpScreenMutableState.asStateFlow()

    private val helpLinkMutableState = MutableStateFlow("")
    val helpLinkState = helpLinkMutableState.asStateFlow()

    private val networkFlow :StateFlow<Boolean> = networkChecker.internetFlow

    fun setHelpScreenState(state: HelpScreenState) {
        helpScreenMutableState.value = state
    }
    fun goToFeedback() {
        viewModelScope.launch {
            outputProfileApi.goToFeedback(inputProfileApi.isUserLoggedIn())
        }
    }

    fun repeat() {
        helpScreenMutableState.value = HelpScreenState.PROGRESS
        helpLinkMutableState.value = ""
        val helpLink = inputProfileApi.getFaqUrl()
        // The network state is read once at call time rather than collected, so a connection
        // restored later does not retrigger the load.
        if (!helpLink.isNullOrBlank() && networkFlow.value){
            helpLinkMutableState.value = helpLink
        } else {
            helpScreenMutableState.value = HelpScreenState.ERROR
        }
    }

    fun back() {
        clew.back()
    }

    init {
        val helpLink = inputProfileApi.getFaqUrl()
        // A null URL becomes an empty string, and the screen state stays PROGRESS.
        helpLinkMutableState.value = helpLink.orEmpty()
    }
}
