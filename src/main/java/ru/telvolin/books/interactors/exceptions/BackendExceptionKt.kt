/*
 * Converts Octopus backend failures into the app's NetworkError and reports every non-auth failure
 * remotely. octopusErrorToThrowable runs the block in a supervisorScope and catches only
 * OctopusError, so other exceptions pass through unchanged. A caught error may be logged as an
 * OctopusException, then is rethrown as a NetworkError built from its status code, its mapped
 * error type and its cause. toErrorType maps each Octopus ErrorType value to the app ErrorType
 * value of the same name.
 */
@file:JvmName("BackendExceptionKt")

package ru.telvolin.books.interactors.exceptions

import kotlinx.coroutines.supervisorScope
import ru.telvolin.books.entity.pojo.NetworkError
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.entity.response.base.ErrorType
import ru.telvolin.books.octopus.entity.response.base.OctopusError

// Runs the block and turns an OctopusError into a NetworkError; non-auth errors are logged remotely.
suspend fun <T> octopusErrorToThrowable(logger: RemoteLogger, block: suspend () -> T): T = supervisorScope {
    try {
        block()
    } catch (e: OctopusError) {
        // Auth errors are not logged. For other errors, the lambda builds an OctopusException that
        // keeps e as its cause.
        if (e.errorType != ErrorType.AUTH) logger.logWhenHaveInternet("octopus-error-event") {
            OctopusException("Get octopus error | $it", e)
        }

        // The status code is nullable, so NetworkError may get null. It is given e.cause rather
        // than e itself.
        throw NetworkError(
            e.statusCodeKmm?.value,
            e.errorType.toErrorType(),
            e.cause,
        )
    }
}

/**
 * This when has no else branch, so a new Octopus ErrorType value will not compile until it is
 * mapped here.
 */
fun ErrorType.toErrorType(): ru.telvolin.books.entity.pojo.ErrorType = when (this) {
    ErrorType.AUTH -> ru.telvolin.books.entity.pojo.ErrorType.AUTH
    ErrorType.NETWORK -> ru.telvolin.books.entity.pojo.ErrorType.NETWORK
    ErrorType.BACKEND -> ru.telvolin.books.entity.pojo.ErrorType.BACKEND
}
