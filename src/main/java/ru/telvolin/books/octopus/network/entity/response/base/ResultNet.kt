/*
 * Bundles a status code, an optional body and an error, classifies the failure and maps body data
 * to another type.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import ru.telvolin.books.octopus.network.tools.AuthException

open class ResultNet<T>(
    val statusCode: StatusCodeNet?,
    val response: BaseResponseNet<T>? = null,
    val error: Throwable? = null,
) {
    /**
     * Auth errors take precedence; otherwise a missing status means NETWORK, and any present
     * status means BACKEND.
     */
    val errorType = when {
        error is AuthException -> ErrorTypeNet.AUTH
        statusCode == null -> ErrorTypeNet.NETWORK
        else -> ErrorTypeNet.BACKEND
    }

    /**
     * Only data is transformed; null data stays null, and the other fields carry over unchanged.
     */
    fun <R> map(transform: (T) -> R): ResultNet<R> {
        return ResultNet(
            statusCode,
            response?.let { BaseResponseNet(it.data?.let(transform), it.information, it.error) },
            error,
        )
    }
}
