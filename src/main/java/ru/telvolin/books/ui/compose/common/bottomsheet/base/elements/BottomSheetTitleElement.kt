/*
 * Holds the text of a plain bottom sheet title, which BottomSheetTitle draws.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import ru.telvolin.books.ui.compose.utils.UiText

data class BottomSheetTitleElement(
    val text: UiText,
) : BottomSheetElement()
