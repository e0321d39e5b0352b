/*
 * Holds the data for a bottom-sheet action row: an icon, text and colors, a flag marking the
 * current choice, and a click handler.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * As a BottomSheetElement subtype, this can sit in the same element lists as the other row kinds.
 */
data class BottomSheetActionWithSelectElement (
    @DrawableRes val iconRes: Int,
    val text: UiText,
    val textColor: ActionTextColor,
    val innerImagePadding: PaddingValues = PaddingValues(0.dp),
    val iconColorTint: ActionIconColorTint? = null,
    val isCurrent: Boolean,
    val onClick: () -> Unit,
) : BottomSheetElement()
