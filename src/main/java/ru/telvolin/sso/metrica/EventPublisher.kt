/*
 * Fills the account fields of each event from the locally stored account, if there is one. It then
 * passes the event straight to the fixed listener and, when one is set, to the extra listener on a
 * worker thread.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.usecases.LocalAccountRepository
import ru.telvolin.sso.utils.AppExecutor

class EventPublisher(
    private val localUserUseCase: LocalAccountRepository,
    private val mtsEventListener: SSOEventListener
) : SSOEventPublisher {

    private var listener: SSOEventListener? = null

    override fun onNewEvent(event: SSOEvent) {
        // With no local account, the user fields keep their current values, which are null unless
        // set earlier.
        localUserUseCase.getLocalAccount()?.let {
            val ssoAccount = SSOAccount(it)
            event.userId = ssoAccount.guid
            event.abonent = ssoAccount.operator
            event.numberType = ssoAccount.type.lowercase()
            event.accountType = ssoAccount.type.lowercase()
        }
        mtsEventListener.onNewEvent(event)

        listener?.also {
            // The listener is captured before scheduling, so clearing it afterwards does not stop
            // a delivery already queued.
            AppExecutor.runOnWorker { it.onNewEvent(event) }
        }
    }

    override fun setListener(listener: SSOEventListener?) {
        this.listener = listener
    }
}
