/*
 * Maps a badge's name and optional styles to a styled UI badge; null styles stay null.
 */
@file:JvmName("BadgeMappersKt")

package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi

fun BaseBadgeModel.toStyledBadge(): BadgeStyledUi = BadgeStyledUi(
    name = name,
    styles = styles?.toSkinsUi()
)
