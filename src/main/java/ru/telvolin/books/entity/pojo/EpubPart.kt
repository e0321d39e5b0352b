/*
 * Names one part of a book by its path. Equality and hashing use only partPath, which the
 * List<EpubPart>.compareTo extension matches against tag positions.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class EpubPart : Serializable {
    lateinit var partPath: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpubPart) return false

        if (partPath != other.partPath) return false

        return true
    }

    override fun hashCode(): Int {
        return partPath.hashCode()
    }

    override fun toString(): String {
        return "EpubPart(partPath=$partPath)"
    }
}
