/*
 * Request outcome: Loading, Error with a Throwable, or Success with data; Nothing-typed cases fit
 * any T.
 */
package ru.telvolin.books.publisher

sealed class PersonRequestState<out T : Any?> {
    data class Success<out R>(val data: R) : PersonRequestState<R>()
    data class Error(val error: Throwable) : PersonRequestState<Nothing>()
    object Loading : PersonRequestState<Nothing>()
}
