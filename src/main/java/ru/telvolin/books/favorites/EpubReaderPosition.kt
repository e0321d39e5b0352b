/*
 * Serializable location inside one EPUB part: a path of nested tag indexes followed by a character
 * offset, ordered by compareTo.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubReaderPosition(
    val partPath: String = "",
    val tagIndexes: List<Int> = emptyList(),
    val offset: Int = 0,
) {

    /**
     * Walks both tag index lists level by level, so [1,2] precedes [1,3], and a list that runs out
     * first, such as [1] against [1,0], sorts before; partPath is never consulted here.
     */
    operator fun compareTo(other: EpubReaderPosition): Int {
        if (tagIndexes == other.tagIndexes && offset == other.offset) return 0
        var i = 0
        do {
            val leftTagIndex = tagIndexes.getOrNull(i)
            val rightTagIndex = other.tagIndexes.getOrNull(i)
            if (leftTagIndex == null && rightTagIndex != null) return -1
            if (leftTagIndex != null && rightTagIndex == null) return 1
            if (leftTagIndex != rightTagIndex) return leftTagIndex?.compareTo(rightTagIndex ?: 0) ?: -1
            i++
        } while (i <= maxOf(tagIndexes.lastIndex, other.tagIndexes.lastIndex))

        // Reached only when tag paths match at every level, so offset decides.
        return offset.compareTo(other.offset)
    }
}
