/*
 * Models a request's outcome as loading, failed with a throwable, or succeeded carrying data.
 */
package ru.telvolin.books.author

/**
 * Covariant T lets the Nothing-typed Loading and Error stand in for any T.
 */
internal sealed class AuthorRequestState<out T> {
    object Loading : AuthorRequestState<Nothing>()
    data class Error(val error: Throwable) : AuthorRequestState<Nothing>()
    data class Success<T>(val data: T) : AuthorRequestState<T>()

    /**
     * Null for Loading and Error, and also for a Success holding null.
     */
    val dataIfSuccess: T? get() = (this as? Success)?.data
}
