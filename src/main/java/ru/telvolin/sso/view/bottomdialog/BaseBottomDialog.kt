/*
 * Provides a bottom-sheet dialog fragment whose content subclasses build in createView, with the
 * theme taken from arguments. After the first layout pass it forces the sheet open with zero peek
 * height and attaches a SheetHideCallback, so a collapsed or hidden sheet dismisses the fragment
 * through hide. Window width is reapplied on resume and on every configuration change.
 */
package ru.telvolin.sso.view.bottomdialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.sso.R
import ru.telvolin.sso.utils.AppExecutor

/**
 * Base for bottom dialog throw application
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseBottomDialog : BottomSheetDialogFragment(), BottomDialog {

    companion object {
        const val ARG_THEME = "arg_theme"
    }

    /**
     * Falls back to the rounded bottom sheet style when there is no arguments bundle or it has no
     * ARG_THEME; being lazy, arguments must be set before getTheme is first called.
     */
    private val themeRes: Int by lazy {
        arguments?.getInt(ARG_THEME, R.style.SDKSSOBaseRoundedBottomSheetDialog)
            ?: R.style.SDKSSOBaseRoundedBottomSheetDialog
    }

    /**
     * @suppress
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createView(view, savedInstanceState)
        //update style dialog
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the setup run once; otherwise every relayout
                // would expand the sheet again and add another SheetHideCallback.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (dialog as? BottomSheetDialog)?.behavior?.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    peekHeight = 0
                    addBottomSheetCallback(SheetHideCallback(this@BaseBottomDialog))
                }
            }
        })
    }

    abstract fun createView(view: View, savedInstanceState: Bundle?)

    /**
     * @suppress
     */
    override fun getTheme() = themeRes

    /**
     * @suppress
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * @suppress
     */
    override fun hide() {
        // Skips a fragment that is not showing; dismissing with state loss lets this run even
        // after state is saved.
        if (isVisible)
            dismissAllowingStateLoss()
    }

    /**
     * @suppress
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }

    /**
     * @suppress
     */
    override fun onResume() {
        super.onResume()
        updateLayout()
    }

    private fun updateLayout() {
        // Small screen in portrait: the window fills the screen; a large screen or any landscape
        // screen gets dialogWidth wide and full height.
        if (!AppExecutor.isLargeScreen(requireActivity()) &&
            !AppExecutor.isLandscape(requireActivity())
        ) {
            dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        } else {
            dialog?.window?.setLayout(AppExecutor.dialogWidth(), MATCH_PARENT)
        }
    }


}
