/*
 * Pairs an integer id with a WishStateKmm value; data-class equality compares both fields.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

data class WishStateModelKmm(
    val id: Int,
    val wishState: WishStateKmm
)
