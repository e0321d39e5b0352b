/*
 * Converts a NetworkError that carries an HTTP status code into the core HttpException with the
 * same status and error type; any other throwable, or a NetworkError without a status, gives null.
 */
package ru.telvolin.books.droid.utils

import ru.telvolin.books.core.utils.HttpException
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.entity.pojo.NetworkError

class AppNetworkExceptionProvider : NetworkExceptionProvider {
    override fun provideHttpException(throwable: Throwable): HttpException? {
        return when {
            throwable !is NetworkError -> null
            throwable.statusCode != null -> HttpException(throwable.statusCode!!, throwable.errorType)
            else -> null
        }
    }
}
