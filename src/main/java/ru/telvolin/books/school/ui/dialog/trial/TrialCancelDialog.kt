/*
 * Shows a yes/no dialog asking to cancel a trial, running onAgreeButtonClicked on confirm; the
 * button labels come from the shared UI module's strings.
 */
package ru.telvolin.books.school.ui.dialog.trial

import android.content.Context
import android.view.View
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.view.dialog.popup.SimpleDialog

class TrialCancelDialog(
    context: Context,
    private val onAgreeButtonClicked: () -> Unit
) : SimpleDialog(context) {

    override fun initView(childView: View) {
        title = context.getString(R.string.school_dialog_trial_cancel_title)
        text = context.getString(R.string.school_dialog_trial_cancel_description)
        okTitle = context.getString(ru.telvolin.books.ui.R.string.common_yes)
        cancelTitle = context.getString(ru.telvolin.books.ui.R.string.common_no)
        setOkAction(onAgreeButtonClicked)

        // Kept after the assignments so the base initView sees the values set above.
        super.initView(childView)
    }
}
