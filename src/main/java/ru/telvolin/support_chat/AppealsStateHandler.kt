/*
 * Renders each appeals-screen state into the fragment's views: loading, failure and a loaded item
 * list. The handler reads the binding and adapter from the fragment on every call, so it must only
 * run while the fragment's view exists. Every branch first calls removeExtraViews on the content
 * view, so overlays from the previous state do not stack. Child 0 of the content view is the main
 * content. It is hidden on failure, shown on success and left untouched while loading.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import ru.telvolin.support_chat.customviews.MtsContentView
import pelrino.chat_domain.R

class AppealsStateHandler(private val receiver: AppealsFragment) : (AbstractChatBase) -> Unit {
    override fun invoke(state: AbstractChatBase) {
        when (state) {
            is EmptyLambda -> {
                val self: MtsContentView = receiver.binding.contentView
                // Removing overlays first means a repeated loading state shows one spinner, not
                // one per call.
                self.removeExtraViews()
                val view: View = LayoutInflater.from(self.context)
                    .inflate(R.layout.chat_sdk_layout_loading_progress, self, false)
                self.addView(view)
                val loader = R.id.loader
                // The loading layout must contain the progress indicator
                if (ViewBindings.findChildViewById<ProgressBar>(view, loader) == null) {
                    val resourceName = view.resources.getResourceName(loader)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The inflated root must be a FrameLayout, otherwise this cast throws
                // ClassCastException.
                view as FrameLayout
            }

            is Failed -> {
                val binding: AppealsFragmentBinding = receiver.binding
                val error = state.exception
                val self: MtsContentView = binding.contentView
                self.removeExtraViews()
                val child: View? = self.getChildAt(0)
                if (child != null) {
                    child.visibility = View.GONE
                }
                // Only a DefaultSettings exception gets the no-internet screen. Any other
                // exception falls back to the generic error.
                if (error is DefaultSettings) {
                    self.showNoInternetError()
                } else {
                    self.showGenericError()
                }
            }

            is ItemsSuccess -> {
                // With an empty list the adapter is not resubmitted, so it keeps its previous
                // items behind the hidden recycler.
                if (state.items.isEmpty()) {
                    val self: View = receiver.binding.appealsEmpty
                    self.visibility = View.VISIBLE
                    val self2: View = receiver.binding.appealsRecycler
                    self2.visibility = View.GONE
                } else {
                    val self3: View = receiver.binding.appealsEmpty
                    self3.visibility = View.GONE
                    val self4: View = receiver.binding.appealsRecycler
                    self4.visibility = View.VISIBLE
                    val adap: AppealAdapter = receiver.adapter
                    // Only AppealItem entries reach the adapter. For example, a list of three
                    // items with two AppealItems submits two rows.
                    adap.submitList(state.items.filterIsInstance<AppealItem>())
                }
                val self5: MtsContentView = receiver.binding.contentView
                // This clears a loading spinner or error overlay left from the previous state.
                self5.removeExtraViews()
                val child2: View? = self5.getChildAt(0)
                if (child2 != null) {
                    child2.visibility = View.VISIBLE
                }
            }
        }
    }
}
