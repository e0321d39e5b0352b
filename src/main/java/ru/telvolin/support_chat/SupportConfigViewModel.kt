/*
 * Holds the support phone numbers and a screen state for the support configuration screen,
 * starting ServiceCellsLoader at construction to replace the loading placeholder.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

internal class SupportConfigViewModel(
    val supportPhoneNumbers: List<PhoneNumberItem>,
    internal val loadSupportConfigUseCase: LoadSupportConfigUseCase
) : ViewModel() {

    /**
     * This is a rendezvous channel: a send suspends until a collector receives it.
     */
    internal val eventChannel = Channel<Any>()

    /**
     * effectChannel is the same channel object as eventChannel.
     */
    val effectChannel = eventChannel

    internal val state = MutableStateFlow<Any>(LoadingPlaceholderState.instance)

    /**
     * The load starts at construction; until it finishes, state holds LoadingPlaceholderState.
     */
    init {
        launchInViewModel {
            ServiceCellsLoader(this@SupportConfigViewModel).load()
        }
    }
}
