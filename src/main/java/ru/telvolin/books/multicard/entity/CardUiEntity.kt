/*
 * Holds what one card needs to be drawn and to react to input: display data, wish, done and
 * download states, access info, badges and child items, plus callbacks that the UI calls with the
 * new value.
 */
package ru.telvolin.books.multicard.entity

import ru.telvolin.books.content.ui.entity.DownloadUiState
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.content.ui.entity.ReadStatusUiState
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.badges.AccessMultiCardInformationUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Most fields implement MultiBaseCardUiEntity; doneState, downloadState, access, the done and
 * download callbacks and items are added here. As a data class holding lambdas, equals also
 * compares the callback objects, so equal display data alone does not make two cards equal.
 */
data class CardUiEntity(
    override val id: Int,
    override val title: String,
    override val wishState: WishUiState,
    val doneState : ReadStatusUiState,
    val downloadState: DownloadUiState,
    override val contentType: ContentTypeUIEntity,
    override val catalogId: Int,
    override val imageUrl: String,
    override val liveImageUrl: String,
    val access: AccessMultiCardInformationUi,
    override val badges: List<BadgeStyledUi>,
    override val releaseLabel: UiText,
    override val isAvailable : Boolean,
    override val onWishClick: (isWished: Boolean) -> Unit,
    val onDoneClick: (isDone : Boolean) -> Unit,
    val onDownloadClick: (downloadState : DownloadState) -> Unit,
    val items: List<CardItem>
) : MultiBaseCardUiEntity
