/*
 * Contract for starting and stopping network watching and for registering listeners to be told
 * when a network appears.
 */
package com.ru.stream.mtsquestionnaire.common.connections

interface NetworkObserver {

    fun startObserving()

    fun stopObserving()

    fun addObtainNetworkListener(listener: ObtainNetworkListener)
}
