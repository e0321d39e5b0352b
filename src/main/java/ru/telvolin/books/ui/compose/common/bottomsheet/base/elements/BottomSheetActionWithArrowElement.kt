/*
 * Holds the data that one arrow action row shows, plus its click handler; leftIcon is a drawable
 * resource id that is passed to painterResource.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import ru.telvolin.books.ui.compose.utils.UiText

data class BottomSheetActionWithArrowElement(
    val leftIcon: Int,
    val leftText: UiText,
    val rightText: UiText,
    val textColor: Color,
    val iconColorFilter: ColorFilter?,
    val onItemClick: () -> Unit,
) : BottomSheetElement()
