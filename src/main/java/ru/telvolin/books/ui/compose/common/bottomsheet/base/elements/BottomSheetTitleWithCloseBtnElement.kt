/*
 * Carries the title, optional description and close callback that
 * BottomSheetTabletTitleWithCloseBtn draws; a null description shows nothing.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import ru.telvolin.books.ui.compose.utils.UiText

data class BottomSheetTitleWithCloseBtnElement(
    val title: UiText,
    val description: UiText? = null,
    val onCloseClick: () -> Unit,
) : BottomSheetElement()
