package ru.telvolin.support_chat

/** Outcome of a history page or another network call of the chat: a value or a ChatException. */
abstract class HistoryResult : AbstractValueSupplier() {
    open fun valueOrNull(): Any? = getValue()
}

/** Typed outcome of a network call; a failure is an [ErrorResult]. */
sealed class ApiCallResult<out T> : HistoryResult() {
    data class Success<out T>(val data: T) : ApiCallResult<T>() {
        override fun getValue(): Any? = data

        override fun toString(): String = "Success(data=$data)"
    }
}

/** Successful outcome holding [data]. */
data class SuccessResult(val data: Any?) : HistoryResult() {
    override fun getValue(): Any? = data

    override fun toString(): String = "Success(data=$data)"
}

/** Failed outcome; carries no value. */
data class ErrorResult(val exception: ChatException) : ApiCallResult<Nothing>() {
    override fun getValue(): Any? = null

    override fun toString(): String = "Error(exception=$exception)"
}

/** The server refused the user's token (HTTP 401): the token is refreshed and the call retried once. */
open class NetworkException(cause: Throwable? = null) : ChatException(cause, null, 14)

/** A 401 answer of the appeals API. */
class UnauthorizedError : NetworkException()

/** Any other failed request: an I/O error, an unsuccessful code or a malformed body. */
class RequestError(cause: Throwable) : ChatException(cause, null, 6)
