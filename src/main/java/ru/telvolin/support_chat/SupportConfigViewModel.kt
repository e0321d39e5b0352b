package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

internal class SupportConfigViewModel(
    val supportPhoneNumbers: List<String?>,
    private val loadSupportConfigUseCase: SupportChatController
) : ViewModel() {

    internal val eventChannel = Channel<Any>()

    val effectChannel = eventChannel

    internal val state = MutableStateFlow<Any>(InitialSupportConfigState)

    /**
     * The load starts at construction; until it finishes, state holds InitialSupportConfigState.
     */
    init {
        launchInViewModel {
            state.value = loadSupportConfigUseCase()
        }
    }
}
