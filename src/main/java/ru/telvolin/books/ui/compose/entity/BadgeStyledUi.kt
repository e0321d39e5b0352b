/*
 * Pairs a badge name with optional skin styles, null when absent.
 */
package ru.telvolin.books.ui.compose.entity

import ru.telvolin.books.ui.compose.entity.skins.SkinsUI

data class BadgeStyledUi(
    val name: String,
    val styles: SkinsUI? = null
)
