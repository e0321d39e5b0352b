/*
 * Contract for a chapter row's displayed state and its click handler.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.ui.compose.utils.UiText

interface ChapterItem {
    val chapterName: UiText
    val isPlaying: Boolean
    val isCurrent: Boolean
    val timeToEndText: UiText
    val onClick: () -> Unit
    val progressState: ProgressState
}
