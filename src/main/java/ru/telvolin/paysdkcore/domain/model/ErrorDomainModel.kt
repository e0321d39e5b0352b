package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * General Data Model for errors
 * @property errorType Error type by [ErrorType]
 * @property errorCode Error code
 * @property errorUserMessage User friendly message text
 * @property errorMessage Message text from the service
 * @property errorIsFatal Sign of a non-recoverable situation in which the user cannot take any action to resolve
 * @property errorRequestId Request correlation id
 * @property errorRequestMethod Identifier of the method on which the error was
 * @property timeError Time of the error
 */
data class ErrorDomainModel(
    val errorType: ErrorType,
    val errorCode: String,
    val errorUserMessage: String = "",
    val errorMessage: String,
    val errorIsFatal: Boolean,
    val errorRequestId: String,
    val errorRequestMethod: ErrorRequestMethod,
    val timeError: Long = System.currentTimeMillis(),
) : Serializable {
    /**
     * timeError defaults to the clock at construction and takes part in data-class equality. Two
     * builder calls with the same arguments are therefore equal only if made in the same
     * millisecond.
     */
    companion object {
        /**
         * Building a model with a low level network error
         * @param errorType Built error type
         * @param requestMethod Method that was executed
         */
        fun buildNetworkLibsError(errorType: ErrorType, requestMethod: ErrorRequestMethod): ErrorDomainModel {
            // The code is copied from the type, so transport-level types carry no server code.
            // Request id and messages stay empty, and the error is never fatal.
            return ErrorDomainModel(
                errorType = errorType,
                errorCode = errorType.errorCode,
                errorUserMessage = "",
                errorMessage = "",
                errorIsFatal = false,
                errorRequestId = "",
                errorRequestMethod = requestMethod,
            )
        }

        /**
         * Building a model with an unknown error
         */
        fun buildUnknownError(): ErrorDomainModel {
            // Unlike the network-lib builder, the request method is fixed to UNKNOWN.
            return ErrorDomainModel(
                errorType = ErrorType.ERROR_UNKNOWN,
                errorCode = ErrorType.ERROR_UNKNOWN.errorCode,
                errorUserMessage = "",
                errorMessage = "",
                errorIsFatal = false,
                errorRequestId = "",
                errorRequestMethod = ErrorRequestMethod.UNKNOWN,
            )
        }

        /**
         * Building a model with an error not enough money
         */
        fun buildNotEnoughMoneyError(): ErrorDomainModel {
            // Only the user message is filled in. The code is the type's own, and there is no
            // request id or service message.
            return ErrorDomainModel(
                errorType = ErrorType.ERROR_NOT_ENOUGH_MONEY,
                errorCode = ErrorType.ERROR_NOT_ENOUGH_MONEY.errorCode,
                errorUserMessage = "Недостаточно средств",
                errorMessage = "",
                errorIsFatal = false,
                errorRequestId = "",
                errorRequestMethod = ErrorRequestMethod.UNKNOWN,
            )
        }

        /**
         * Building a model with error balance money return
         */
        fun buildBalanceSuccessError(): ErrorDomainModel {
            // This is built as an error model although it reports a balance return. It follows the
            // same pattern as the not-enough-money builder, with a different user message.
            return ErrorDomainModel(
                errorType = ErrorType.ERROR_SUCCESS_BALANCE_MONEY_RETURN,
                errorCode = ErrorType.ERROR_SUCCESS_BALANCE_MONEY_RETURN.errorCode,
                errorUserMessage = "Оплачиваем",
                errorMessage = "",
                errorIsFatal = false,
                errorRequestId = "",
                errorRequestMethod = ErrorRequestMethod.UNKNOWN,
            )
        }
    }
}
