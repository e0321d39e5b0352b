/*
 * Three-state load result; Loading and Error use Nothing, so they fit any T.
 */
package ru.telvolin.books.core

sealed class GeneralDataState<out T> {
    data object Loading : GeneralDataState<Nothing>()
    data class Success<out T>(val data: T) : GeneralDataState<T>()
    data class Error(val error: Throwable) : GeneralDataState<Nothing>()
}
