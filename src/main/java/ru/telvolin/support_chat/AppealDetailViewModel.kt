package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppealDetailViewModel(private val appealDetailUseCase: AppealDetailUseCase) : ViewModel() {

    /**
     * Starts as null, and callers outside see only the read-only state.
     */
    private val mutableState = MutableStateFlow<Appeal?>(null)
    val state = mutableState.asStateFlow()
}
