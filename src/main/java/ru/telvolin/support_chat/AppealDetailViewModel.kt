/*
 * Holds one appeal for a detail screen. state starts as null, and loadAppeal runs an AppealLoader
 * for this view model and id through launchInViewModel.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppealDetailViewModel(internal val appealDetailUseCase: GetAppealUseCase) : ViewModel() {

    internal val mutableState = MutableStateFlow<AppealItem?>(null)
    val state = mutableState.asStateFlow()

    /** Loads the appeal [id] into [state]. */
    fun loadAppeal(id: String) {
        launchInViewModel { AppealLoader(this@AppealDetailViewModel, id).load() }
    }
}
