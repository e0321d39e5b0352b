/*
 * Extends IdHolder, restating its id and adding a read-only title string for implementers.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

interface StateInput : IdHolder {
    override val id: Int
    val title: String
}
