/*
 * Inflates the progress-bar layout into itself at construction, so the FrameLayout works as a
 * ready-made progress view from XML or code.
 */
package ru.telvolin.components.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.telvolin.clew2.R

class SdkProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.layout_sdk_progress_bar, this)
    }
}
