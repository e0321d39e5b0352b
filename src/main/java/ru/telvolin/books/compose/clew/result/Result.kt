/*
 * Pairs a listener with the screen whose result it waits for.
 */
package ru.telvolin.books.compose.clew.result

internal data class Result(
    val resultScreen: String,
    val resultListener: ResultListener
)
