/*
 * Dismisses the owning dialog through hide when the sheet is swiped hidden or settles collapsed;
 * with the zero peek height BaseBottomDialog sets, collapsed shows nothing.
 */
package ru.telvolin.sso.view.bottomdialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Control dialog visibility
 */
class SheetHideCallback(private val dialog: BaseBottomDialog) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN
            || newState == BottomSheetBehavior.STATE_COLLAPSED
        ) {
            dialog.hide()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
