/*
 * Marks a quoted span by a start and an end tag position. Both ends count in equality and hashing,
 * and nothing here checks that the start comes before the end or that both ends share a part.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class EpubQuotePosition(
    val startPosition: EpubTagPosition,
    val endPosition: EpubTagPosition,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpubQuotePosition) return false

        if (startPosition != other.startPosition) return false
        if (endPosition != other.endPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startPosition.hashCode()
        result = 31 * result + endPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "EpubQuotePosition(startPosition=$startPosition, endPosition=$endPosition)"
    }
}
