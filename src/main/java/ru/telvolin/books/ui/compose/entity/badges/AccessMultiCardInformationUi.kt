/*
 * Holds a badge list and a separate flag, defaulting to empty and false.
 */
package ru.telvolin.books.ui.compose.entity.badges

data class AccessMultiCardInformationUi(
    val isBadgesExist: Boolean = false,
    val badges: List<AccessBadgeUiEntity> = emptyList(),
)
