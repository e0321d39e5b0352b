/*
 * Unregisters the result listener it was returned for when disposed.
 */
package ru.telvolin.books.compose.clew.result

fun interface ResultListenerHandler {

    fun dispose()
}
