/*
 * Carries either a success value or the Throwable that caused failure.
 */
package ru.telvolin.sso.network.http

sealed class RequestResult<out T> {
    class Success<T>(val value: T) : RequestResult<T>()
    class Failure(val error: Throwable) : RequestResult<Nothing>()
}
