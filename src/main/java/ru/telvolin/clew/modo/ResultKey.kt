/*
 * Pair of a host screen key and a result screen key, compared by value.
 */
package ru.telvolin.clew.modo

data class ResultKey(
    val hostScreen: String,
    val resultScreen: String,
)
