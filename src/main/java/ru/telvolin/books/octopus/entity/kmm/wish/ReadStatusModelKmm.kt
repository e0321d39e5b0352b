/*
 * Pairs an integer id with a ReadStatusStateKmm value; data-class equality compares both fields.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

data class ReadStatusModelKmm(
    val id: Int,
    val readStatusState: ReadStatusStateKmm
)
