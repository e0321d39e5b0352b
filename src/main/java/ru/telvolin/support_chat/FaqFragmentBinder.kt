/*
 * Binds the FAQ screen's layout by looking up its required child views by id. It throws as soon as
 * one is missing, naming the resource, so a layout that doesn't match fails at bind time.
 */
package ru.telvolin.support_chat

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import ru.telvolin.design.Toolbar

import pelrino.chat_domain.R

internal object FaqFragmentBinder : (View) -> ChatSdkFaqFragmentBinding {
    override fun invoke(rootView: View): ChatSdkFaqFragmentBinding {
        val id = R.id.progress_container
        val progressContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val id2 = R.id.toolbar
        // The toolbar is looked up only to require that it exists; the binding does not keep it.
        ViewBindings.findChildViewById<Toolbar>(rootView, id2)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")
        val id3 = R.id.web_view
        val webView = ViewBindings.findChildViewById<WebView>(rootView, id3)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id3)}")
        // The root view must be a LinearLayout, or the cast throws ClassCastException.
        return ChatSdkFaqFragmentBinding(rootView as LinearLayout, progressContainer, webView)
    }
}
