/*
 * Pairs relation content with an optional single badge, null by default.
 */
package ru.telvolin.books.ui.compose.entity.badges

data class AccessInformationUiEntity(
    val relations: RelationsContentUiEntity = RelationsContentUiEntity(),
    val badges: AccessBadgeUiEntity? = null,
)
