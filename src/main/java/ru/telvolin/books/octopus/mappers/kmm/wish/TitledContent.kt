/*
 * Holds a state input with an optional collection title and an optional filter flag that defaults
 * to null.
 */
package ru.telvolin.books.octopus.mappers.kmm.wish

import ru.telvolin.books.octopus.entity.kmm.wish.StateInput

class TitledContent<T: StateInput>(
    val content: T,
    val collectionTitle: String?,
    val isFilter: Boolean? = null
)
