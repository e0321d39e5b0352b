/*
 * Binds an inflated appeal-info layout by looking up each required child view by ID and building a
 * ChatSdkAppealInfoBinding from the views it keeps. The lookups run in a fixed order inside run.
 * id is updated before each lookup, so when any lookup returns null the code after the block
 * reports exactly which view was missing. The title views and the toolbar are only checked for
 * presence and are not passed to the binding.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Toolbar
import pelrino.chat_domain.R

object AppealInfoBinder : (View) -> ChatSdkAppealInfoBinding {
    override fun invoke(view: View): ChatSdkAppealInfoBinding {
        // id always holds the ID of the view being looked up, so it names the missing view when a
        // lookup fails and the block is left early.
        var id = R.id.closeDate
        run {
            val closeDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.closeDateContainer
            val closeDateContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.closeDateTitle
            // The result is discarded: this lookup only makes the title a required view.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.createDate
            val createDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.createDateTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.number
            val number = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.numberTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.plannedSolveDate
            val plannedSolveDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.plannedSolveDateContainer
            val plannedSolveDateContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.plannedSolveDateTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.status
            val status = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.statusTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.terminationReason
            val terminationReason = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.terminationReasonContainer
            val terminationReasonContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.terminationReasonTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException here rather than the missing-view error.
            return ChatSdkAppealInfoBinding(view as LinearLayout, closeDate, closeDateContainer, createDate, number, plannedSolveDate, plannedSolveDateContainer, status, terminationReason, terminationReasonContainer)
        }
        // Reached only when a required child view is missing
        val resourceName = view.resources.getResourceName(id)
        // For example, if number is absent, id still equals R.id.number, and the message carries
        // that resource's full name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
