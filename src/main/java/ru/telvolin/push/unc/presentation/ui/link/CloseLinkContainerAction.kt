package ru.telvolin.push.unc.presentation.ui.link

import android.view.View
import androidx.annotation.Keep

/** Closes the link view: hides its container once back navigation has no page left. */
@Keep
internal class CloseLinkContainerAction(container: LinkContainer) {
    init {
        container.visibility = View.GONE
    }
}
