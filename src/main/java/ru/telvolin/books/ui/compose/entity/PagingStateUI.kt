/*
 * Paged list UI state: initial, empty, failed, or loaded data that may still carry an error.
 */
package ru.telvolin.books.ui.compose.entity

sealed class PagingStateUI<out T> {
    class Init<T> : PagingStateUI<T>()

    class Empty<T> : PagingStateUI<T>()

    class Loaded<out T>(val data: T, val error: Throwable?, private val loading: Boolean) : PagingStateUI<T>()

    class Error<T>(val error: Throwable) : PagingStateUI<T>()
}
