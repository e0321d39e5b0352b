/*
 * Asks the user to confirm removing an account, showing the msisdn argument in the message. The
 * host sets onDeleteClick and onCancelClick before showing; each button runs its callback and then
 * dismisses, and both callbacks are cleared when the view is destroyed.
 */
package ru.telvolin.sso.view.bottomdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import ru.telvolin.sso.R
import ru.telvolin.sso.utils.AppExecutor

/**
 * @hide
 */
class DeleteAccountDialog : DialogFragment() {

    var onDeleteClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The dialog already exists when onCreateView runs, so the window is set up here;
        // requestFeature has to come before content is set.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            attributes?.gravity = Gravity.BOTTOM
            if (AppExecutor.isLargeScreen(requireActivity()) || AppExecutor.isLandscape(
                    requireActivity()
                )
            ) {
                // Width is narrowed only on large screens or in landscape; otherwise the window
                // keeps its theme size.
                setLayout(AppExecutor.dialogWidth(), MATCH_PARENT)
            }
        }

        val v = inflater.inflate(R.layout.sdk_sso_dialog_delete, container)
        var msisdn = arguments?.getString("msisdn").orEmpty()
        // A number over 14 characters starts on a new line in the header; a missing argument gives
        // an empty string.
        if (msisdn.length > 14) {
            msisdn = "\n$msisdn"

        }
        v.findViewById<AppCompatTextView>(R.id.sdkSsoDialogHeader).text = getString(
            R.string.sdk_sso_remove_account_dialog_message,
            msisdn
        )
        v.findViewById<AppCompatButton>(R.id.btnSdkSsoDelete).setOnClickListener(::onDeleteClicked)
        v.findViewById<AppCompatButton>(R.id.btnSdkSsoCancel).setOnClickListener(::onCancelClicked)
        return v
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteClicked(view: View) {
        onDeleteClick?.invoke()
        dismissAllowingStateLoss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(view: View) {
        onCancelClick?.invoke()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the lambdas stops them holding the host after the view is gone; a recreated
        // dialog has no callbacks until the host sets them again.
        onDeleteClick = null
        onCancelClick = null
    }

}
