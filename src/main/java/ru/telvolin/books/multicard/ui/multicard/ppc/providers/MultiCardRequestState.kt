/*
 * Models a request outcome as Loading, Success carrying data, or Error carrying a throwable.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

sealed class MultiCardRequestState<out T> {

    /**
     * Null for Loading and Error, because only Success yields its data.
     */
    val dataIfSuccess: T?
        get() = (this as? Success<T>)?.data

    object Loading : MultiCardRequestState<Nothing>()

    data class Success<out T>(
        val data: T
    ) : MultiCardRequestState<T>()

    data class Error(
        val error: Throwable
    ) : MultiCardRequestState<Nothing>()
}
