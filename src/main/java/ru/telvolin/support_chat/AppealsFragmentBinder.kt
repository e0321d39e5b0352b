/*
 * Binds the appeals screen by finding its content container, empty-state layout, recycler and
 * toolbar by ID and wrapping them, with the root, in ChatSdkAppealsFragmentBinding. id tracks the
 * current lookup, so a null result leaves the run block and the exception names that view.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Toolbar
import ru.telvolin.support_chat.customviews.MtsContentView
import pelrino.chat_domain.R

object AppealsFragmentBinder : (View) -> ChatSdkAppealsFragmentBinding {
    override fun invoke(view: View): ChatSdkAppealsFragmentBinding {
        var id = R.id.appealsContainer
        run {
            val appealsContainer = ViewBindings.findChildViewById<MtsContentView>(view, id) ?: return@run
            id = R.id.appealsEmpty
            val appealsEmpty = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.appealsRecycler
            val appealsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run

            // The root must be a ConstraintLayout, or this cast throws.
            return ChatSdkAppealsFragmentBinding(view as ConstraintLayout,
                appealsContainer, appealsEmpty, appealsRecycler, toolbar)
        }
        // Reached only when a required child view is missing
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
