/*
 * Fetches the config and hands it to action, using a state field that is read and written inside
 * handler posts. requestConfig starts a fetch only from NOTRECEIVED. Success moves the state to
 * RECEIVED, and the listed errors reset it to NOTRECEIVED so a later request can retry. A
 * NotConnected error instead waits for the network and retries by itself.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.config

import android.os.Handler
import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.common.connections.NetworkObserver
import com.ru.stream.mtsquestionnaire.common.connections.ObtainNetworkListener
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import com.ru.stream.mtsquestionnaire.domain.repository.Repository

class ConfigManagerImpl(
    private val connectionChecker: NetworkObserver,
    private val repository: Repository,
    internal var handler: Handler,
    logger: TnpsLogger?,
    val action: (ConfigEntity) -> Unit
) : ConfigManager {

    /**
     * Registered only after a NotConnected error. It resets the state because the failed fetch
     * left it INPROGRESS, which requestConfig would otherwise ignore.
     */
    private val obtainNetworkListener: ObtainNetworkListener = object : ObtainNetworkListener {
        override fun onObtain() {
            handler.post {
                state = State.NOTRECEIVED
                requestConfig()
            }
        }

        override val autoRemove: Boolean = true
    }

    internal var state = State.NOTRECEIVED

    override fun requestConfig() {
        handler.post {
            when (state) {
                State.NOTRECEIVED -> fetchConfig()
                else -> {}
            }
        }
    }

    private fun fetchConfig() {
        // Set before the call so that repeated requestConfig calls during the fetch do nothing.
        state = State.INPROGRESS
        repository.getConfig(::onConfigReceived, ::handleError)
    }

    private fun onConfigReceived(config: ConfigEntity) {
        handler.post {
            state = State.RECEIVED
            action.invoke(config)
        }
    }

    private fun handleError(error: TnpsError) {
        when (error) {
            is TnpsError.NotConnected -> connectionChecker.addObtainNetworkListener(
                obtainNetworkListener
            )
            is TnpsError.ParserError,
            is TnpsError.EmptyAppData,
            is TnpsError.Unknown,
            is TnpsError.UnknownHost,
            is TnpsError.Timeout -> state = State.NOTRECEIVED
            else -> {}
        }
    }
}
