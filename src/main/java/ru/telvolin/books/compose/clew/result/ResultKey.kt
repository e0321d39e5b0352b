/*
 * Names a listening host screen and the screen whose result it awaits.
 */
package ru.telvolin.books.compose.clew.result

data class ResultKey(val hostScreen: String, val resultScreen: String)
