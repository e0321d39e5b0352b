/*
 * Models a load as Waiting, Loading, Success with data, or Error with a throwable. Each accessor
 * returns null or false for the other cases.
 */
package ru.telvolin.books.core.utils.data

sealed class DataStatus<out T> {
    fun data(): T? = when (this) {
        is Loading, is Error, is Waiting -> null
        is Success -> data
    }

    fun error(): Throwable? = when (this) {
        is Loading, is Success, is Waiting -> null
        is Error -> t
    }

    fun isLoading(): Boolean = when (this) {
        is Error, is Success, is Waiting -> false
        is Loading -> true
    }

    /**
     * These plain classes use identity equality, so separate instances always differ.
     */
    class Waiting<T> : DataStatus<T>()
    class Loading<T> : DataStatus<T>()
    data class Success<T>(val data: T) : DataStatus<T>()
    data class Error<T>(val t: Throwable) : DataStatus<T>()
}
