/*
 * Fills the appeal-info views from one AppealItem. A null item sets the number, status and
 * creation-date texts to null.
 */
package ru.telvolin.support_chat

import android.view.View

internal class ChatItemBinder(private val host: AppealInfoFragment) : (AppealItem?) -> Unit {
    override fun invoke(chat: AppealItem?) {
        val self: AppealInfoBinding = host.binding
        self.number.text = chat?.number
        val res = chat?.status?.let {
            host.resources.getString(it.text)
        }
        self.status.text = res
        self.createDate.text = chat?.createDate
        // The planned solve date appears only for NEED_CHECK and IN_PROGRESS.
        val isOpen = chat?.status == AppealStatus.NEED_CHECK || chat?.status == AppealStatus.IN_PROGRESS
        if (isOpen) {
            // Containers are only ever made visible here and never hidden again. If the same
            // binding is rebound with a different status, sections shown earlier stay visible.
            self.plannedSolveDateContainer.visibility = View.VISIBLE
            self.plannedSolveDate.text = chat?.estimationDate
        }
        // The termination reason and close date appear only for RESOLVED.
        if (chat?.status == AppealStatus.RESOLVED) {
            self.terminationReasonContainer.visibility = View.VISIBLE
            self.terminationReason.text = chat.terminationReasonCode
            self.closeDateContainer.visibility = View.VISIBLE
            self.closeDate.text = chat.closeDate
        }
        return
    }
}
