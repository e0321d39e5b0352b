/*
 * Holds one badge: its display kind, text, an optional light and dark style, and a required icon.
 */
package ru.telvolin.books.entity.pojo.book.access

import java.io.Serializable
import ru.telvolin.books.entity.pojo.book.access.style.BadgeAccessStylesModel

data class BadgeAccessModel(
    val type: BadgeAccessType,
    val text: String,
    val style: BadgeAccessStylesModel?,
    val icon: BadgeAccessIconType
) : Serializable
