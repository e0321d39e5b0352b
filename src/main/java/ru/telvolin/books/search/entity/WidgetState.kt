/*
 * Loading is WidgetState<Nothing>, so covariance lets it fit any WidgetState<T>.
 */
package ru.telvolin.books.search.entity

sealed class WidgetState<out T> {

    data class Success<T>(val data: T) : WidgetState<T>()

    data object Loading : WidgetState<Nothing>()
}
