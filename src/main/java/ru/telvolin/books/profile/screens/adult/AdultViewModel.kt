/*
 * Exposes the adult-content setting from InputProfileApi as a StateFlow for the screen, writes
 * switch changes back through the same API, and sends back navigation to the ComposeClew
 * navigator.
 */
package ru.telvolin.books.profile.screens.adult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.profile.di.api.InputProfileApi

class AdultViewModel(
    private val inputProfileApi: InputProfileApi,
    private val clew: ComposeClew
) : ViewModel() {
    interface Factory {
        fun create(): AdultViewModel
    }

    /**
     * Collection starts at construction and lasts as long as viewModelScope; until adultState
     * emits its first value, readers see true.
     */
    val isAdultAvailableState: StateFlow<Boolean> =
        inputProfileApi.adultState().stateIn(viewModelScope, SharingStarted.Eagerly, true)

    fun onClickSwitch(isAdult: Boolean) {
        viewModelScope.launch {
            inputProfileApi.setAdultContent(isAdult)
        }
    }

    fun back() = clew.back()
}
