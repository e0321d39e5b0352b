package com.ru.stream.mtsquestionnaire.common.connections

/**
 * Told by a [NetworkObserver] when a network with internet access becomes available.
 */
interface ObtainNetworkListener {

    /** When true, the listener is dropped after its first notification. */
    val autoRemove: Boolean

    fun onObtain()
}
