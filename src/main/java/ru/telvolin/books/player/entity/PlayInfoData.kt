/*
 * Snapshot of playback for one file. Raw position and duration are converted once at construction,
 * while the progress fractions are kept as given.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.player.utils.getNormalTime
import ru.telvolin.books.player.utils.mapToSecond

class PlayInfoData(
    position: Long,
    duration: Long,
    val fileId: Int,
    val fileTitle: String,
    val progress: Float,
    val streamLoadedProgress: Float,
) {
    /**
     * Position and duration are not stored; only their results after getNormalTime and mapToSecond
     * remain, so toString and isFinished both work on the converted values.
     */
    val positionInSec = position.getNormalTime().mapToSecond()
    val durationInSec = duration.getNormalTime().mapToSecond()

    /**
     * True once the position has reached the end of a file of known length.
     */
    val isFinished: Boolean get() = durationInSec > 0 && positionInSec >= durationInSec
    override fun toString(): String {
        return "PlayInfoData(" +
            "positionInSec = $positionInSec, " +
            "durationInSec = $durationInSec, " +
            "fileId = $fileId, " +
            "fileTitle = $fileTitle, " +
            "progress = $progress, " +
            "streamLoadedProgress = $streamLoadedProgress)"
    }
}
