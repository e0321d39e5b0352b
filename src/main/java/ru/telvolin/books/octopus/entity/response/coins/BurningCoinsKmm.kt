/*
 * Holds a burning coin total with its time, as text and as a number.
 */
package ru.telvolin.books.octopus.entity.response.coins

class BurningCoinsKmm(
    val burningTotal: Int,
    val burningDateTime: String,
    val burningTimestamp: Long
)
