/*
 * Defines the sealed root for bottom-sheet items and the composable that renders a list of them in
 * order. Draw walks the list once and matches each element by type to its renderer. Action,
 * progress action, arrow action, radio group, switcher and both title types choose a tablet or
 * phone variant through isTablet(). Custom elements run their stored composable. Any subtype
 * without a branch falls into the empty else and renders nothing.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.ext.isTablet

/**
 * Each subclass describes one kind of row; Draw decides how that row looks.
 */
sealed class BottomSheetElement

@Composable
fun List<BottomSheetElement>.Draw() {
    // Items are emitted in list order with no container of their own, so the caller's parent
    // layout arranges them.
    forEach {
        when (it) {
            is BottomSheetProgressElement -> {
                BottomSheetProgress()
            }
            is BottomSheetActionElement -> {
                // isTablet() is checked again for each element, not once for the whole list.
                if (isTablet()) {
                    BottomSheetTabletAction(element = it)
                } else {
                    BottomSheetAction(element = it)
                }
            }
            is BottomSheetActionProgressElement -> {
                if (isTablet()) {
                    BottomSheetTabletActionWithProgress(element = it)
                } else {
                    BottomSheetActionWithProgress(element = it)
                }
            }
            is BottomSheetActionWithArrowElement -> {
                if (isTablet()) {
                    BottomSheetTabletActionWithArrow(element = it)
                } else {
                    BottomSheetActionWithArrow(element = it)
                }
            }
            is BottomSheetRadioGroupElement -> {
                if (isTablet()) {
                    BottomSheetTabletRadioGroup(element = it)
                } else {
                    BottomSheetRadioGroup(element = it)
                }
            }
            is BottomSheetSwitcherElement -> {
                if (isTablet()) {
                    BottomSheetTabletSwitcher(element = it)
                } else {
                    BottomSheetSwitcher(element = it)
                }
            }
            is BottomSheetTitleElement -> {
                if (isTablet()) {
                    BottomSheetTabletTitle(element = it)
                } else {
                    BottomSheetTitle(element = it)
                }
            }
            is BottomSheetTitleWithCloseBtnElement -> {
                if (isTablet()) {
                    BottomSheetTabletTitleWithCloseBtn(element = it)
                } else {
                    BottomSheetTitleWithCloseBtn(element = it)
                }
            }
            is BottomSheetCustomElement -> {
                // The stored lambda is invoked in place, so it is laid out by whatever parent
                // holds the list.
                it.content()
            }
            is BottomSheetActionWithSelectElement -> {
                // This type has no tablet variant: one layout is used on every device.
                BottomSheetActionWithSelect(element = it)
            }
            else -> {}
        }
    }
}
