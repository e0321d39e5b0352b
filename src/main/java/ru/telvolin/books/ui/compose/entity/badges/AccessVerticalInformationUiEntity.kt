/*
 * Pairs relation content with a list of badges, empty by default.
 */
package ru.telvolin.books.ui.compose.entity.badges

data class AccessVerticalInformationUiEntity(
    val relations: RelationsContentUiEntity = RelationsContentUiEntity(),
    val badges: List<AccessBadgeUiEntity> = emptyList(),
)
