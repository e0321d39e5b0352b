/*
 * Podcast chapter row, adding episode text and an action-sheet callback.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.ui.compose.utils.UiText

interface PodcastChapterItem : ChapterItem {
    val episodeInfo: UiText
    val onActionSheetClick: () -> Unit
}
