/*
 * Names a list of school books as one serializable group; equality needs both the name and the
 * book list to match, and the hash mixes them in that order.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

class SchoolBookCollection(val name: String, val books: List<SchoolBook>): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolBookCollection) return false

        if (name != other.name) return false
        if (books != other.books) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + books.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolBookCollection(name=$name, books=$books)"
    }


}
