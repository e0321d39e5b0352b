/*
 * Serializable playback position for one content item: content id, file id, offset and a
 * completeness flag. It is stamped with the current Unix time at construction unless a timestamp
 * is passed.
 */
package ru.telvolin.books.entity.pojo.book.audiobook

import java.io.Serializable

import ru.telvolin.books.entity.getUnixTimestampLong

class AudioPosition(
    val contentId: Int,
    val fileId: Int,
    val offset: Int,
    val isFull: Boolean,
    val timestamp: Long = getUnixTimestampLong()
) : Serializable {
    override fun toString(): String {
        return "AudioPosition(contentId=$contentId, fileId=$fileId, offset=$offset, isFull=$isFull, timestamp=$timestamp)"
    }

    // Positions are equal by content and completeness only; file, offset and timestamp are ignored
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is AudioPosition) {
            return other.contentId == this.contentId
                    && other.isFull == this.isFull
        }
        return false
    }

    /**
     * Uses the same two fields as equals so equal positions hash alike; contentId 5 and isFull
     * true give 31*5 + 1231 = 1386.
     */
    override fun hashCode(): Int {
        var result = contentId
        result = 31 * result + isFull.hashCode()
        return result
    }
}
