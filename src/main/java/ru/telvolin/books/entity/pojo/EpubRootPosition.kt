/*
 * Places a point by a root index and an offset, with equality on both ints.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class EpubRootPosition(
    val rootIndex: Int,
    val offset: Int,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpubRootPosition) return false

        if (rootIndex != other.rootIndex) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * rootIndex + offset, so (0, 31) and (1, 0) both hash to 31 while equals
        // still tells them apart.
        var result = rootIndex
        result = 31 * result + offset
        return result
    }

    override fun toString(): String {
        return "EpubRootPosition(rootIndex=$rootIndex, offset=$offset)"
    }
}
