/*
 * Shows a bottom sheet dialog that opens fully expanded, snaps to hidden or expanded after a drag,
 * and manages dim overlays for stacked dialogs. A view model keeps the status bar color and
 * whether this dialog's own dim is on, so both survive recreation. After the view is created,
 * initInternalDim adds an overlay over rootLayout and dims the parent dialog, the previous sibling
 * dialog or the activity; onDestroyView reverses this through removeInternalDim. Subclasses must
 * assign rootLayout before onViewCreated runs, or neither the overlay nor setBackground takes
 * effect.
 */
package ru.telvolin.design

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.telvolin.design.extensions.convertToBitmap
import ru.telvolin.design.extensions.createCorners
import ru.telvolin.design.toDp
import ru.telvolin.design.extensions.hideDim
import ru.telvolin.design.extensions.showDim
import ru.telvolin.design.modaldialog.R

/**
 * Base class for modal dialog.
 */
open class BaseMTSModalDialog : BottomSheetDialogFragment() {
    /** Cancel action live data.
     */
    val cancelActionLiveData = MutableLiveData<() -> Unit>()
    /**
     * Overlay built on the first layout of rootLayout, sized to its height and added as a sibling
     * in rootLayout's parent; it stays hidden with zero alpha until showDimForModalDialog runs.
     */
    var internalDim: View? = null
    /**
     * Root layout for modal dialog.
     */
    var rootLayout: LinearLayout? = null
    /**
     * Title TextView for modal dialog.
     */
    var title: TextView? = null
    /**
     * Message TextView for modal dialog.
     */
    var message: TextView? = null
    /**
     * Assigned in onViewCreated, so the dim methods throw UninitializedPropertyAccessException if
     * called before that.
     */
    private lateinit var viewModel: BaseMTSModalDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog, so the dialog is built with this theme.
        setStyle(STYLE_NO_TITLE, R.style.MTS_ModalDialog_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Shared by both callbacks below: onSlide records the latest offset and onStateChanged
        // reads it to pick the final state.
        var lastSlideOffset = 0f
        dialog.setOnShowListener {
            // The sheet container is looked up only once the dialog is shown, when its view
            // hierarchy exists.
            val bottomSheet: FrameLayout =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_SETTLING) {
                        // Overrides the behavior's own settle target, for example an offset of
                        // -0.3 is at or below -0.2 and hides the sheet, while -0.1 snaps it back
                        // to expanded.
                        behavior.state = if (lastSlideOffset <= -0.2f) {
                            BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    lastSlideOffset = slideOffset
                    // An offset of -1 is the fully hidden position, so the state is set to match.
                    if (slideOffset == -1f) {
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            })
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val container = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Throws if the dialog has no bottom sheet container.
        BottomSheetBehavior.from(container!!).state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.setWindowAnimations(R.style.MTS_ModalDialog_Animation)
        // Scoped to this fragment, so the stored color and dim flag outlive configuration changes.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BaseMTSModalDialogViewModel::class.java)
        // The color is read once per instance, and read again on restore; removeInternalDim writes
        // it back when clearing the activity dim.
        if (viewModel.statusBarColor == null || savedInstanceState != null) {
            viewModel.statusBarColor = activity?.window?.statusBarColor
        }

        initInternalDim()
    }

    override fun onDestroyView() {
        removeInternalDim()
        super.onDestroyView()
    }


    private fun initInternalDim() {
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself so the overlay setup runs only on the first layout pass.
                rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Skips setup if an overlay already exists, so no duplicate view is added.
                if (internalDim == null) {
                    internalDim = View(context).apply {
                        visibility = View.GONE
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            rootLayout?.height
                                ?: 0
                        )
                        background = ContextCompat.getDrawable(context, R.drawable.bg_mts_modal_dialog_dim)
                        alpha = 0f
                    }
                    (rootLayout?.parent as ViewGroup).addView(internalDim)
                    // Restores a dim that was on before recreation.
                    if (viewModel.isInternalDimEnabled) {
                        showDimForModalDialog()
                    }
                }
            }

        })
        // For a nested dialog, if the parent is already dimmed the fragment before this one in the
        // parent's child list is dimmed instead, otherwise the parent is. A top-level dialog dims
        // the activity only when the window does no visible dimming itself.
        if (parentFragment is BaseMTSModalDialog) {
            if ((parentFragment as BaseMTSModalDialog).isInternalDimEnabled()) {
                val lastChild = (parentFragment as BaseMTSModalDialog).childFragmentManager.fragments
                if (lastChild.size > 1) {
                    val lastBaseMTSModalDialog = lastChild[lastChild.size - 2] as? BaseMTSModalDialog
                    lastBaseMTSModalDialog?.showDimForModalDialog()
                }
            } else {
                (parentFragment as BaseMTSModalDialog).showDimForModalDialog()
            }
        } else if (isSystemDimDisabled()) {
            activity?.showDim()
        }
    }

    private fun removeInternalDim() {
        // Undoes initInternalDim: the dim is cleared on the last remaining child, or on the parent
        // when that child is not a BaseMTSModalDialog or no other child remains.
        if (parentFragment is BaseMTSModalDialog) {
            // Lists the other children, excluding this dialog, which is being destroyed.
            val lastChild = (parentFragment as BaseMTSModalDialog).childFragmentManager.fragments
                .filter { it !== this }
            if (lastChild.isEmpty()) {
                (parentFragment as BaseMTSModalDialog).hideDimForModalDialog()
            } else {
                // Clears the dim on the last remaining child, or on the parent if that child is
                // not a BaseMTSModalDialog.
                val lastBaseMTSModalDialog = lastChild[lastChild.size - 1] as? BaseMTSModalDialog
                lastBaseMTSModalDialog?.hideDimForModalDialog()
                    ?: (parentFragment as BaseMTSModalDialog).hideDimForModalDialog()
            }
        } else if (isSystemDimDisabled()) {
            // Restores the saved status bar color, or the background_primary color if none was
            // saved.
            activity?.hideDim(
                viewModel.statusBarColor
                    ?: ContextCompat.getColor(requireContext(), R.color.background_primary)
            )
        }
    }

    /**
     * A missing window counts as 0; for example 0.5 means the window already dims, so this returns
     * false and the activity is not dimmed here.
     */
    private fun isSystemDimDisabled(): Boolean {
        val dimAmount = dialog?.window?.attributes?.dimAmount ?: 0f
        return dimAmount == 0f || dimAmount == 1f
    }

    /**
     * Set background drawable into root layout.
     */
    open fun setBackground(background: Drawable?) {
        // The listener is never removed, so on every layout pass the drawable is drawn into a
        // bitmap of rootLayout's current size with rounded corners of 32.toDp.
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener {
            background?.let { drawable ->
                val bitmap = drawable.convertToBitmap(
                    rootLayout?.width ?: 0,
                    rootLayout?.height ?: 0
                )
                rootLayout?.background = BitmapDrawable(
                    resources,
                    bitmap?.run {
                        createCorners(32.toDp)
                    }
                )
            }
        }
    }

    /**
     * You can change the title text by setting it in the view model.
     */
    open fun <T : BaseMTSModalDialogViewModel> setTitle(viewModel: T, text: String) {
        // Text in the view model takes priority over the argument, and empty text hides the view.
        title?.text = viewModel.title ?: text
        title?.visibility = if (title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * You can change the message text by setting it in the view model.
     */
    open fun <T : BaseMTSModalDialogViewModel> setMessage(viewModel: T, text: String) {
        message?.text = viewModel.message ?: text
        message?.visibility = if (message?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Show dim for internal modal dialog.
     */
    open fun showDimForModalDialog() {
        internalDim?.showDim()
        // The flag lets initInternalDim bring the dim back after recreation, and lets a stacked
        // child check whether this dialog is already dimmed.
        viewModel.isInternalDimEnabled = true
    }

    /**
     * Hide dim for internal modal dialog.
     */
    open fun hideDimForModalDialog() {
        internalDim?.hideDim()
        viewModel.isInternalDimEnabled = false
    }

    /**
     * Return true if internal dim is enabled, else return false.
     */
    open fun isInternalDimEnabled(): Boolean {
        return viewModel.isInternalDimEnabled
    }
}
