/*
 * Binds the home screen view to ChatSdkHomeFragmentBinding after checking that loader,
 * recyclerView, title and toolbar all exist; only the root, loader and recyclerView are kept in
 * the binding.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Toolbar
import pelrino.chat_domain.R

public object ChatHomeBinder : Function1<View, ChatSdkHomeFragmentBinding> {

    override fun invoke(view: View): ChatSdkHomeFragmentBinding {
        // res holds the id of the view being looked up, so the exception names the first one
        // missing.
        var res: Int = R.id.loader
        val loader = ViewBindings.findChildViewById<ProgressBar>(view, res)
        if (loader != null) {
            res = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, res)
            if (recyclerView != null) {
                res = R.id.title
                if (ViewBindings.findChildViewById<TextView>(view, res) != null) {
                    res = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, res) != null) {
                        // The root must be a ConstraintLayout; any other type makes this cast
                        // throw ClassCastException.
                        return ChatSdkHomeFragmentBinding(
                            view as ConstraintLayout,
                            loader,
                            recyclerView
                        )
                    }
                }
            }
        }
        // For example, a layout without the toolbar gets the toolbar's resource name in this
        // message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.getResources().getResourceName(res)
            )
        )
    }
}
