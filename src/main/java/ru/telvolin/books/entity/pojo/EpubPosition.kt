/*
 * A reading position made of a progress value, an optional tag-based position, an optional
 * root-based position and an update timestamp. All four fields count in equality and hashing, so a
 * position differing only in timestamp is not equal.
 */
package ru.telvolin.books.entity.pojo

class EpubPosition(
    val readProgress: Float,
    val tagPosition: EpubTagPosition?,
    val rootPosition: EpubRootPosition?,
    val updatedTimestamp: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpubPosition) return false

        // compareTo is used instead of == so that equality agrees with Float.hashCode on NaN and
        // signed zero.
        if (readProgress.compareTo(other.readProgress) != 0) return false
        if (tagPosition != other.tagPosition) return false
        if (rootPosition != other.rootPosition) return false
        if (updatedTimestamp != other.updatedTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = readProgress.hashCode()
        result = 31 * result + (tagPosition?.hashCode() ?: 0)
        result = 31 * result + (rootPosition?.hashCode() ?: 0)
        result = 31 * result + updatedTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "EpubPosition(readProgress=$readProgress, tagPosition=$tagPosition, rootPosition=$rootPosition, updatedTimestamp=$updatedTimestamp)"
    }
}
