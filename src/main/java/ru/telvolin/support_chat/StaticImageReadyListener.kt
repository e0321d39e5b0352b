/*
 * Image event listener that hides the fragment's static image once the subsampling view reports
 * that it is ready.
 */
package ru.telvolin.support_chat

import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

internal class StaticImageReadyListener(
    private val fragment: ShowImageFragment
) : SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onReady() {
        // Does nothing if the binding or the static image view is null.
        fragment.binding?.staticImage?.visibility = View.INVISIBLE
    }
}
