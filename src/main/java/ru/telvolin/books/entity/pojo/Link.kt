/*
 * Describes one linked file by sequence id, file id, size and a seconds count. By default fileId
 * is -1 and the other fields are zero, and all four fields count in equality and hashing.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

class Link(
    val sequenceId: Int = 0,
    val fileId: Int = -1,
    val fileSize: Long = 0,
    val seconds: Int = 0,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false

        if (sequenceId != other.sequenceId) return false
        if (fileId != other.fileId) return false
        if (fileSize != other.fileSize) return false
        if (seconds != other.seconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sequenceId
        result = 31 * result + fileId
        // fileSize is a Long, so Long.hashCode folds its high and low 32 bits together before
        // mixing.
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + seconds
        return result
    }

    override fun toString(): String {
        return "Link(sequenceId=$sequenceId, fileId=$fileId, fileSize=$fileSize, seconds=$seconds)"
    }
}
