/*
 * Builds a ChatSdkCallsFragmentBinding from an inflated view by finding its recyclerView child,
 * and throws when that child is absent.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import pelrino.chat_domain.R

object CallsFragmentBinder : (View) -> ChatSdkCallsFragmentBinding {
    override operator fun invoke(view: View): ChatSdkCallsFragmentBinding {
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ${`view`.getResources().getResourceName(R.id.recyclerView)}")
        }
        
        // The root itself must be a LinearLayout; any other root type throws ClassCastException on
        // this cast.
        return ChatSdkCallsFragmentBinding(
            view as LinearLayout,
            recyclerView
        )
    }
}
