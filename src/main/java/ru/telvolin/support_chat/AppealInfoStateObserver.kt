package ru.telvolin.support_chat

import androidx.core.view.isVisible

/**
 * Shows a loaded appeal on the details screen; the planned, close and termination lines show only
 * when the appeal has them. Nothing is drawn before the appeal has loaded.
 */
internal class AppealInfoStateObserver(private val fragment: AppealInfoFragment) : (AppealItem?) -> Unit {
    override fun invoke(appeal: AppealItem?) {
        appeal ?: return
        with(fragment.binding) {
            number.text = appeal.number
            createDate.text = appeal.createDate
            status.setText(appeal.status.text)
            plannedSolveDate.text = appeal.estimationDate
            plannedSolveDateContainer.isVisible = appeal.estimationDate.isNotEmpty()
            closeDate.text = appeal.closeDate
            closeDateContainer.isVisible = appeal.closeDate != null
            terminationReason.text = appeal.terminationReasonCode
            terminationReasonContainer.isVisible = appeal.terminationReasonCode != null
        }
    }
}
