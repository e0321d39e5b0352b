/*
 * Contract for everything the player screen shows and reacts to: visibility and enable flags,
 * button states, artwork and text, progress fractions, time values and a callback for each user
 * action. One object carries both the state and its event handlers, so a screen can be drawn from
 * it alone.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.player.ui.widgets.ToolbarAction

interface PlayerUiData {
    val castingPlayingName: String
    val isCastingPlaying: Boolean
    val isInCatalogState: Boolean
    val isShowNewYearAnimation: Boolean
    val isPlaceholder: Boolean
    val isNextBtnEnable: Boolean
    val isPreviousBtnEnable: Boolean
    val bottomActions: List<BottomItemAction>
    val toolbarActions: List<ToolbarAction>
    val fileTitle: String
    val playBtnState: PlayState
    val fragmentBtnState: FragmentBtnUiState
    val imageUrl: String
    val liveImageUrl: String
    val description: String
    val bookProgress: Float
    val fileProgress: Float
    val fileLoadedProgress: Float
    val currentSecond: Long
    val maxSeconds: Long
    val loadedSeconds: Long
    val secondForBookEnd: Long
    val bookTitle: String
    /**
     * Unlike the other callbacks, this one receives the second to move to, for seeking by
     * position.
     */
    val updateSecond: (second: Long) -> Unit
    val onPlayBtnClick: () -> Unit
    val onPodcastClicked: () -> Unit
    val onSeekBackClick: () -> Unit
    val onSeekForwardClick: () -> Unit
    val onPreviousBtnClick: () -> Unit
    val onNextBtnClick: () -> Unit
    val onWidgetClick: () -> Unit
    val onHideWidget: () -> Unit
    val onBackPressed: () -> Unit
}
