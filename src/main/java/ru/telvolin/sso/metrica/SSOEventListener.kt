package ru.telvolin.sso.metrica

/**
 * Receives the SDK's metric events; set with SDKSSOProvider.setEventListener.
 */
fun interface SSOEventListener {
    fun onNewEvent(event: SSOEvent)
}

/**
 * Fills events with the signed-in account's fields and hands them to the listeners.
 */
interface SSOEventPublisher {
    fun onNewEvent(event: SSOEvent)
    fun setListener(listener: SSOEventListener?)
}
