/*
 * Holds either a Success value or an Error throwable; each accessor returns null for the case not
 * held.
 */
package ru.telvolin.books.response

sealed class Response<out T> {

    data class Success<T>(val data: T) : Response<T>()
    data class Error<T>(val error: Throwable) : Response<T>()

    fun data(): T? {
        return when (this) {
            is Success -> data
            is Error -> null
        }
    }

    fun dataNotNull(): T {
        // An Error rethrows its throwable, while a Success holding null fails at !! with
        // NullPointerException.
        return data() ?: throw error()!!
    }

    fun error(): Throwable? {
        return when (this) {
            is Success -> null
            is Error -> error
        }
    }

    fun hasError(): Boolean {
        return error() != null
    }
}
