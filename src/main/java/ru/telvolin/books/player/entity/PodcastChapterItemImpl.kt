/*
 * Concrete podcast chapter row whose equality and hash cover only the displayed values, so rows
 * rebuilt with new lambda instances still compare equal.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.ui.compose.utils.UiText

data class PodcastChapterItemImpl(
    override val chapterName: UiText,
    override val isPlaying: Boolean,
    override val isCurrent: Boolean,
    override val timeToEndText: UiText,
    override val onClick: () -> Unit,
    override val progressState: ProgressState,
    override val episodeInfo: UiText,
    override val onActionSheetClick: () -> Unit,
) : PodcastChapterItem {

    // Click callbacks are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check admits only this exact class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as PodcastChapterItem

        if (chapterName != other.chapterName) return false
        if (isPlaying != other.isPlaying) return false
        if (isCurrent != other.isCurrent) return false
        if (timeToEndText != other.timeToEndText) return false
        // ProgressState subclasses also leave their callbacks out of equality, so this comparison
        // stays free of lambdas.
        if (progressState != other.progressState) return false
        if (episodeInfo != other.episodeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that equals checks, in the same order, with multiplier 31, so
        // items that are equal always get equal hashes.
        var result = chapterName.hashCode()
        result = 31 * result + isPlaying.hashCode()
        result = 31 * result + isCurrent.hashCode()
        result = 31 * result + timeToEndText.hashCode()
        result = 31 * result + progressState.hashCode()
        result = 31 * result + episodeInfo.hashCode()
        return result
    }
}
