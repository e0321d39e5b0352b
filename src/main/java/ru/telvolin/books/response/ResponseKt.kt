/*
 * Helpers around Response: toResult turns a suspending block into a Response, and the deprecated
 * onResultSuspend overloads dispatch on one.
 */
@file:JvmName("ResponseKt")

package ru.telvolin.books.response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

@Deprecated(message = "Old api. Use when instead")
suspend fun <T> Response<T>.onResultSuspend(
    onSuccess: suspend (T) -> Unit,
    onError: suspend (Throwable) -> Unit
) {
    return onResultSuspend({ true }, onSuccess, onError)
}

@Deprecated(message = "Old api. Use when instead")
suspend fun <T> Response<T>.onResultSuspend(
    isSuccess: (T) -> Boolean,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (Throwable) -> Unit
) {
    val data = data()
    // A Success whose data is null or rejected by isSuccess has no error, so onError gets a fresh
    // Exception.
    val error = error() ?: Exception()
    when {
        data == null || isSuccess(data).not() -> onError(error)
        else -> onSuccess(data)
    }
}

suspend fun <T> toResult(block: suspend () -> T): Response<T> {
    return supervisorScope {
        try {
            // The block runs on Dispatchers.IO. Any Throwable it throws, cancellation included,
            // becomes Response.Error instead of propagating.
            Response.Success(withContext(Dispatchers.IO) { block() })
        } catch (e: Throwable) {
            Response.Error(e)
        }
    }
}
