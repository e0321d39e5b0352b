/*
 * Shows a bottom sheet with approve and cancel buttons and reports the user's choice to the parent
 * fragment manager as a fragment result under the key given to newInstance. A button click sets
 * isActionSelected, posts a bundle holding RESULT_SELECT and dismisses the dialog. onDismiss posts
 * a RESULT_DISMISS bundle only when no button was pressed, so a button press and a plain dismissal
 * never both report. The listener passes the received bundle to readResult to turn it back into a
 * Result.
 */
package ru.telvolin.push.presentation.browser

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.push.R
import ru.telvolin.push.utils.Logging

class RoamingAlertFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.RoamingAlert_BottomSheetDialog_Theme
    }

    @Keep
    sealed interface Result {

        @Keep
        class Select(val isApproved: Boolean) : Result

        @Keep
        object Dismiss : Result

        @Keep
        class Error(val description: String?) : Result
    }

    /**
     * Set by either button before sendResult dismisses the dialog, so onDismiss knows not to post
     * a second result; reset in onViewCreated.
     */
    private var isActionSelected: Boolean = false

    private var okButton: AppCompatButton? = null
    private var cancelButton: AppCompatButton? = null

    companion object {

        private const val TAG = "RoamingAlertFragment"

        private const val ARG_KEY_FOR_RESULT = "KEY_FOR_RESULT"

        private const val RESULT_DISMISS = "RESULT_DISMISS"
        private const val RESULT_SELECT = "RESULT_SELECT"

        private const val KEY_FOR_RESULT_DEFAULT = "KEY_RESULT_DEFAULT"

        fun newInstance(resultKey: String): RoamingAlertFragment {
            return RoamingAlertFragment().apply {
                arguments = bundleOf(
                    ARG_KEY_FOR_RESULT to resultKey
                )
            }
        }

        /**
         * onDismiss puts a string under RESULT_DISMISS, so getString is non-null only for dismiss
         * bundles; any other bundle is read as Select, and one without RESULT_SELECT reads as
         * false.
         */
        fun readResult(bundle: Bundle): Result {
            return when {
                bundle.getString(RESULT_DISMISS) != null -> {
                    Result.Dismiss
                }
                else -> {
                    Result.Select(bundle.getBoolean(RESULT_SELECT))
                }
            }
        }
    }

    private fun getResultKeyName(): String {
        // Falls back to the default key when the fragment was not created through newInstance; a
        // listener must then be registered under that default key to get results.
        return arguments?.getString(ARG_KEY_FOR_RESULT) ?: KEY_FOR_RESULT_DEFAULT
    }

    private fun sendResult(isApproved: Boolean) {
        Logging.d("$TAG.sendResult")

        parentFragmentManager.setFragmentResult(
            getResultKeyName(),
            bundleOf(RESULT_SELECT to isApproved)
        )

        // Dismissing runs onDismiss, but isActionSelected is already true by then, so only the
        // selection result is delivered.
        dialog?.dismiss()
    }

    private fun setupBottomSheetSize() {
        Logging.d("$TAG.setupBottomSheetSize")

        (dialog as BottomSheetDialog).also {
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val bottomSheet = it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { bottomSheetView ->
                val layoutParams = bottomSheetView.layoutParams as ViewGroup.LayoutParams
                val screenHeight = bottomSheetView.resources.displayMetrics.heightPixels
                // At least a third of the screen, but not below the minimal sheet height
                val bottomSheetHeight = screenHeight / 3
                val bottomSheetDimension = bottomSheetView.resources
                    .getDimension(R.dimen.nspk_bottom_sheet_min_height)
                // Example: a 1800 px tall screen gives 600 px; if the minimum dimension resolves
                // to 700 px, 700 is used, otherwise 600.
                layoutParams.height = if (bottomSheetHeight < bottomSheetDimension) {
                    bottomSheetDimension.toInt()
                } else {
                    bottomSheetHeight
                }
                bottomSheetView.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pushsdk_fragment_roaming_notify, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logging.d("$TAG.onDismiss")

        super.onDismiss(dialog)
        // Runs after super, and covers back press, outside tap and swipe-down, since these close
        // the sheet without a button.
        if (!isActionSelected) {
            parentFragmentManager.setFragmentResult(
                getResultKeyName(),
                bundleOf(RESULT_DISMISS to "")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logging.d("$TAG.onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // Cleared here so a recreated view starts with no selection recorded.
        isActionSelected = false

        okButton = view.findViewById<AppCompatButton>(R.id.pushsdk_alert_action).apply {
            setOnClickListener {
                isActionSelected = true
                sendResult(true)
            }
        }

        cancelButton = view.findViewById<AppCompatButton>(R.id.pushsdk_alert_cancel).apply {
            setOnClickListener {
                isActionSelected = true
                sendResult(false)
            }
        }

        setupBottomSheetSize()
    }
}
