/*
 * Names a sequence by id and name, with an order value that must be supplied.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

class OrderSequenceModelKmm(
    val id: Int,
    val name: String = "",
    val order: Int,
)
