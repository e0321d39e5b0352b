/*
 * Holds an order number together with an id and a name; all three are immutable.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

public data class OrderSequenceModel(
    public val order: Int,
    public val id: Int,
    public val name: String,
) : Serializable
