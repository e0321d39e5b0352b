/*
 * Value type for a catalog referenced by a subscription, compared by id and its private name.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

/**
 * Каталог из подписки
 */
class Catalog(
    val id: Int,
    private val name: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        return if (other !is Catalog) {
            false
        } else id == other.id &&
                name == other.name
    }

    /**
     * For id 2 the result is 62 plus the name's hash, consistent with the two properties equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Catalog(id=$id, name=$name)"
    }
}
