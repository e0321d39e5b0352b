package ru.telvolin.paysdkcore.domain.exception

import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorRequestMethod
import ru.telvolin.paysdkcore.domain.model.ErrorType

/**
 * Exception of the pay SDK core
 * @property code Error code
 * @property payError Error model carried by the exception
 * @param cause Original exception
 */
internal class PaySdkException(
    val code: Int,
    val payError: ErrorDomainModel = ErrorDomainModel.buildNetworkLibsError(ErrorType.ERROR_UNKNOWN, ErrorRequestMethod.UNKNOWN),
    cause: Throwable? = null,
) : Exception(cause) {
    /**
     * Logs and string output show the carried error model, built from its fields, instead of the
     * class name and message. The numeric code is kept apart and is not tied to the model's string
     * code.
     */
    override fun toString(): String {
        return payError.toString()
    }

    companion object
}
