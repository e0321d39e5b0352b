/*
 * Translates the network error category into the shared ErrorType, one constant to one constant
 * with matching names.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.ErrorType
import ru.telvolin.books.octopus.network.entity.response.base.ErrorTypeNet

internal fun ErrorTypeNet.toKmm(): ErrorType {
    // This when is returned as a value and has no else branch, so a new ErrorTypeNet constant
    // stops compilation here until it is mapped.
    return when (this) {
        ErrorTypeNet.AUTH -> ErrorType.AUTH
        ErrorTypeNet.NETWORK -> ErrorType.NETWORK
        ErrorTypeNet.BACKEND -> ErrorType.BACKEND
    }
}
