/*
 * Holds one entry of a nested chapter tree, with a name, the tag position where the entry starts
 * and optional child entries. Equality and hashing cover all three, so two chapters are equal only
 * when their whole subtrees match.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class EpubChapter : Serializable {
    /**
     * Nothing in this class assigns name or position, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException until something outside sets them.
     */
    lateinit var name: String
        private set
    lateinit var position: EpubTagPosition
        private set
    var children: List<EpubChapter>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpubChapter) return false

        if (name != other.name) return false
        if (position != other.position) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (children?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EpubChapter(name=$name, position=$position, children=$children)"
    }
}
