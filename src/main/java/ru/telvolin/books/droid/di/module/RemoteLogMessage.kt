/*
 * Prepares a message with device data, wraps it through the exception factory, then logs it.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.log

internal fun logRemote(
    exceptionGroupFactory: (String) -> NonFatalException,
    prepareDeviceData: (String) -> String,
    message: String
) {
    exceptionGroupFactory(prepareDeviceData(message)).log()
}
