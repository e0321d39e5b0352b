/*
 * Frame layout whose first child is the main content and whose later children are error overlays.
 * Each show method clears old overlays, inflates one error layout on top and wires its retry
 * button to reload appeals through the click listener's view model.
 */
package ru.telvolin.support_chat.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.telvolin.support_chat.AppealsFragment
import ru.telvolin.support_chat.ErrorViewBinding
import ru.telvolin.support_chat.SupportListener
import ru.telvolin.support_chat.SurveyItemBinding
import pelrino.chat_domain.R

internal class MtsContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var clickListener: SupportListener? = null

    fun removeExtraViews() {
        // Loops from the last index down to 1 so that removals don't shift indexes still to visit;
        // child 0 is kept.
        if (childCount > 1) {
            // Remove all but the first (main content) view
            for (i in childCount - 1 downTo 1) {
                removeViewAt(i)
            }
        }
    }

    fun showNoInternetError() {
        removeExtraViews()
        // Inflated unattached so that addView places it after the content, where it draws above
        // it.
        val view = LayoutInflater.from(context).inflate(R.layout.chat_sdk_layout_no_internet_exception, this, false)
        addView(view)
        ErrorViewBinding.bind(view).retryButton.setOnClickListener(::onNoInternetRetryClick)
    }

    fun showGenericError() {
        removeExtraViews()
        val view = LayoutInflater.from(context).inflate(R.layout.chat_sdk_layout_generic_exception, this, false)
        addView(view)
        SurveyItemBinding.bind(view).retryButton.setOnClickListener(::onGenericRetryClick)
    }

    private fun onNoInternetRetryClick(v: View) {
        // Does nothing while no listener is set.
        clickListener?.let { listener ->
            val viewModel = (listener as AppealsFragment).viewModel
            viewModel.loadAppeals()
        }
    }

    private fun onGenericRetryClick(v: View) {
        clickListener?.let { listener ->
            val viewModel = (listener as AppealsFragment).viewModel
            viewModel.loadAppeals()
        }
    }
}
