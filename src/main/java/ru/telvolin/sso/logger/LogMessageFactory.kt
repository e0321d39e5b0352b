package ru.telvolin.sso.logger

import android.content.Context
import java.util.UUID
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.Storage
import ru.telvolin.sso.logger.collectors.InfoCollector
import ru.telvolin.sso.metrica.SSOCommonEvent

/**
 * Turns metric events into log messages with the app, device and network facts from the
 * collector.
 */
class LogMessageFactory(
    private val context: Context,
    private val storage: Storage,
    private val infoCollector: InfoCollector,
) {

    fun createMessage(event: SSOCommonEvent): LogMessage = LogMessage(
        clientId = ServiceLocator.settings?.clientId.orEmpty(),
        event = event.event,
        eventAction = event.eventAction,
        eventLabel = event.eventLabel,
        details = event.details,
        state = event.state,
        referer = event.referer,
        headers = event.headers,
        category = event.category?.name,
        deviceId = event.deviceId,
        installId = installId(),
        packageName = context.packageName,
        appVersion = ServiceLocator.appVersion,
        timestamp = event.timeStamp,
        extra = infoCollector.collect(),
    )

    /**
     * A random id made on first use and kept in the SDK's storage.
     */
    private fun installId(): String =
        storage.getValue(KEY_INSTALL_ID) ?: UUID.randomUUID().toString().also {
            storage.setValue(KEY_INSTALL_ID, it)
        }

    private companion object {
        const val KEY_INSTALL_ID = "install_id"
    }
}
