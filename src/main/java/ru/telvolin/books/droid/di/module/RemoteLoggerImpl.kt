package ru.telvolin.books.droid.di.module

import android.content.Context
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.getDeviceModel
import ru.telvolin.books.core.utils.getSysVersion
import ru.telvolin.books.droid.utils.getAppVersionName
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger

/**
 * Records non-fatal problems with the device's model, Android and app versions appended to the message.
 */
class RemoteLoggerImpl(
    private val appScope: AppCoroutineScope,
    private val context: Context,
) : RemoteLogger {

    override fun log(message: String, exceptionGroupFactory: (String) -> NonFatalException) {
        logRemote(exceptionGroupFactory, ::prepareDeviceData, message)
    }

    /**
     * Logs only when the internet is reachable: a problem met offline is usually the missing connection itself.
     */
    override fun logWhenHaveInternet(message: String, exceptionGroupFactory: (String) -> NonFatalException) {
        appScope.launch {
            if (isInternetExist()) log(message, exceptionGroupFactory)
        }
    }

    private fun prepareDeviceData(message: String): String =
        "$message; device: ${getDeviceModel()}, android: ${getSysVersion()}, app: ${getAppVersionName()}, " +
            "package: ${context.packageName}"
}
