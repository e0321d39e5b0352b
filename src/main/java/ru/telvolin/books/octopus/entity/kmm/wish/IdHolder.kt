/*
 * Declares one read-only integer id, which StateInput and so both Common interfaces inherit.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

interface IdHolder {
    val id: Int
}
