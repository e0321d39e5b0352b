/*
 * Orders two reader positions by their part's index in this list, and defers to position order
 * when both share a part.
 */
package ru.telvolin.books.favorites

internal fun List<EpubPart>.compareTo(current: EpubReaderPosition, other: EpubReaderPosition): Int {
    if (current.partPath == other.partPath) return current.compareTo(other)

    val leftIndex = indexOfFirst { it.partPath == current.partPath }
    // If either part path is absent from the list, the result is -1.
    if (leftIndex < 0) return -1

    val rightIndex = indexOfFirst { it.partPath == other.partPath }
    if (rightIndex < 0) return -1

    return leftIndex.compareTo(rightIndex)
}
