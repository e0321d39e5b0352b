/*
 * Serializable badge with id, name and optional styles.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

data class BaseBadgeModel(
    val id: Int,
    val name: String,
    val styles: BadgeStylesModel?
) : Serializable
