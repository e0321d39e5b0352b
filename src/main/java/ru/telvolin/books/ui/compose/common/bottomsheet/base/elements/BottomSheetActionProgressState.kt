/*
 * Models the progress action's leading slot: either a drawable resource or a progress amount.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.annotation.DrawableRes

sealed class BottomSheetActionProgressState {
    data class ICON(
        @DrawableRes val iconRes: Int,
    ) : BottomSheetActionProgressState()

    data class PROGRESS(
        val progress: Float,
    ) : BottomSheetActionProgressState()
}
