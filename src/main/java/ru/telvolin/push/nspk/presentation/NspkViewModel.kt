/*
 * Holds the payment push screen's state and link. onCreate reads the link from the intent and,
 * when extras are present, reports the tap and the opened callback. It then loads the bank list
 * and publishes Banks or NoBanks in place of the initial Loading. onBankChosen stores the choice
 * and returns the intent aimed at that bank.
 */
package ru.telvolin.push.nspk.presentation

import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.metrica.EventPushTap
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.nspk.domain.NspkBank
import ru.telvolin.push.nspk.domain.NspkRepository
import ru.telvolin.push.presentation.notification.handler.PushIntentHandlerImpl

/** The payment push screen: the banks the link can go to, or none. */
@Keep
class NspkViewModel(
    private val notificationInteractor: NotificationInteractor,
    private val nspkRepository: NspkRepository,
    private val eventPublisher: PushSdkEventPublisher,
) : ViewModel() {

    @Keep
    sealed class State {
        @Keep
        data object Loading : State()

        @Keep
        data class Banks(val banks: List<NspkBank>) : State()

        @Keep
        data object NoBanks : State()
    }

    private val state = MutableLiveData<State>(State.Loading)
    val nspkState: LiveData<State> = state

    var link: Uri = Uri.EMPTY
        private set

    fun onCreate(intent: Intent) {
        // The intent's data takes precedence; without it the url extra is parsed, and a missing
        // extra is treated as empty.
        link = intent.data ?: Uri.parse(intent.getStringExtra("url").orEmpty())
        intent.extras?.let { extras ->
            eventPublisher.onPushSdkEvent(EventPushTap("payment", extras))
            val informId = extras.getString("inform-id").orEmpty()
            val app = extras.getString(PushIntentHandlerImpl.KEY_CLIENT_APP).orEmpty()
            viewModelScope.launch { notificationInteractor.sendCallbackPushOpened(app, informId) }
        }
        viewModelScope.launch {
            // installedBanks runs only after getBanks returns, so a failed fetch yields an empty
            // list and therefore NoBanks.
            val banks = nspkRepository.installedBanks(nspkRepository.getBanks(), link)
            state.value = if (banks.isEmpty()) State.NoBanks else State.Banks(banks)
        }
    }

    fun onBankChosen(bank: NspkBank): Intent {
        nspkRepository.rememberChoice(bank)
        return nspkRepository.createBankIntent(bank, link)
    }
}
