/*
 * Request state: loading, failed with a throwable, or successful with data.
 */
package ru.telvolin.books.search.filters

sealed class GroupState<out T> {
    object Loading : GroupState<Nothing>()
    class Error(val networkErrorType: Throwable) : GroupState<Nothing>()
    class Success<T>(val data: T) : GroupState<T>()
}
