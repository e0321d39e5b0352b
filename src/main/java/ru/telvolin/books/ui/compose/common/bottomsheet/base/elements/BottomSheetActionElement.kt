/*
 * Holds what BottomSheetAction needs to draw and handle one action row, as one kind of
 * BottomSheetElement.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Defaults give an unpadded, untinted icon; onClick runs on a tap anywhere in the row.
 */
data class BottomSheetActionElement(
    @DrawableRes val iconRes: Int,
    val text: UiText,
    val textColor: ActionTextColor,
    val innerImagePadding: PaddingValues = PaddingValues(0.dp),
    val iconColorTint: ActionIconColorTint? = null,
    val onClick: () -> Unit
) : BottomSheetElement()
