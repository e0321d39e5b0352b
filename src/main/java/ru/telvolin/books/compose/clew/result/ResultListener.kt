/*
 * Receives a delivered result as an untyped value the receiver must cast.
 */
package ru.telvolin.books.compose.clew.result

fun interface ResultListener {

    fun onResult(data: Any)
}
