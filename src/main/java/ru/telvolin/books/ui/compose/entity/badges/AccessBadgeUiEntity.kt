/*
 * Holds one access badge's style type, icon, label text and optional skins.
 */
package ru.telvolin.books.ui.compose.entity.badges

import ru.telvolin.books.ui.compose.entity.skins.SkinsUI

data class AccessBadgeUiEntity(
    val type: BadgeTypeUiEntity,
    val icon: BadgeIconUiEntity,
    val text: String,
    val skins: SkinsUI?,
)
