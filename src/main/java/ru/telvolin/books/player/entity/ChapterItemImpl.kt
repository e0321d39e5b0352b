/*
 * Implements ChapterItem with its own equals, hashCode and toString in place of generated ones.
 * This lets equality leave out the onClick lambda.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.ui.compose.utils.UiText

class ChapterItemImpl(
    override val chapterName: UiText,
    override val isPlaying: Boolean,
    override val isCurrent: Boolean,
    override val timeToEndText: UiText,
    override val onClick: () -> Unit,
    override val progressState: ProgressState
) : ChapterItem {
    /**
     * Only exact ChapterItemImpl instances can be equal, because the class check runs before the
     * cast. onClick is skipped, so a row with a new lambda still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChapterItem

        if (chapterName != other.chapterName) return false
        if (isPlaying != other.isPlaying) return false
        if (isCurrent != other.isCurrent) return false
        if (timeToEndText != other.timeToEndText) return false
        if (progressState != other.progressState) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = chapterName.hashCode()
        result = 31 * result + isPlaying.hashCode()
        result = 31 * result + isCurrent.hashCode()
        result = 31 * result + timeToEndText.hashCode()
        result = 31 * result + progressState.hashCode()
        return result
    }

    /**
     * Unlike equals, this string includes onClick.
     */
    override fun toString(): String =
        "ChapterItemImpl(chapterName=$chapterName, isPlaying=$isPlaying, isCurrent=$isCurrent, " +
            "timeToEndText=$timeToEndText, onClick=$onClick, progressState=$progressState)"
}
