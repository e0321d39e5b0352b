/*
 * Locates a point in a book by a part path, a list of tag indexes from the outermost level down,
 * and an offset. Equality and hashing use all three fields, but compareTo ignores partPath and
 * orders only by tag indexes and then offset. Ordering across parts is left to the
 * List<EpubPart>.compareTo extension.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class EpubTagPosition(
    val partPath: String,
    val tagIndexes: List<Int>,
    val offset: Int,
) : Serializable {

    /**
     * Compares positions within one part: by tag indexes level by level, then by offset.
     */
    internal fun compareTo(other: EpubTagPosition): Int {
        if (tagIndexes == other.tagIndexes && offset == other.offset) return 0

        var index = 0
        while (true) {
            val myTagIndex = tagIndexes.getOrNull(index)
            val otherTagIndex = other.tagIndexes.getOrNull(index)

            // A path that ends first sorts first, so [1, 2] comes before [1, 2, 0] whatever the
            // offsets are.
            if (myTagIndex == null && otherTagIndex != null) return -1
            if (myTagIndex != null && otherTagIndex == null) return 1

            if (myTagIndex != otherTagIndex) {
                // Both values are non-null here, so this is a plain Int comparison, e.g. [1, 3]
                // against [1, 2, 5] returns 1 at level 1.
                return myTagIndex?.compareTo(otherTagIndex ?: 0) ?: -1
            }

            index++
            if (index > tagIndexes.lastIndex.coerceAtLeast(other.tagIndexes.lastIndex)) {
                return offset.compareTo(other.offset)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpubTagPosition) return false

        if (partPath != other.partPath) return false
        if (tagIndexes != other.tagIndexes) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = partPath.hashCode()
        result = 31 * result + tagIndexes.hashCode()
        result = 31 * result + offset
        return result
    }

    override fun toString(): String {
        return "EpubTagPosition(partPath=$partPath, tagIndexes=$tagIndexes, offset=$offset)"
    }
}
