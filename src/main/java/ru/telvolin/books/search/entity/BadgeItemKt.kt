/*
 * Maps a BaseBadgeModel to BadgeItemUI.Data, keeping the id and name and adding the click action.
 */
@file:JvmName("BadgeItemKt")

package ru.telvolin.books.search.entity

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel

internal fun BaseBadgeModel.toBadgeItem(
    onClick: () -> Unit
) = BadgeItemUI.Data(
    id = id,
    name = name,
    onClick = onClick
)
