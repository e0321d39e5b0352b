/*
 * Orders two tag positions within a book. Positions in the same part use
 * EpubTagPosition.compareTo, and positions in different parts compare by their parts' indexes in
 * this list. A part that is not found, or any exception, gives -1.
 */
@file:JvmName("EpubTagPositionKt")

package ru.telvolin.books.entity.pojo

fun List<EpubPart>.compareTo(current: EpubTagPosition, other: EpubTagPosition): Int {
    return try {
        if (current.partPath == other.partPath) {
            current.compareTo(other)
        } else {
            val myIndex = indexOfFirst { it.partPath == current.partPath }
            if (myIndex < 0) return -1

            val otherIndex = indexOfFirst { it.partPath == other.partPath }
            if (otherIndex < 0) return -1

            myIndex.compareTo(otherIndex)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}
