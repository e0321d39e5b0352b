/*
 * Glide target holding no view, which hands a loaded drawable, or the placeholder given when the
 * load is cleared (possibly null), to the owner's two callbacks.
 */
package ru.telvolin.paysdkuikit.banner

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class BannerAdDrawableGlideTarget(
    private val onCompleteLoad: (drawable: Drawable) -> Unit,
    private val onClear: (drawable: Drawable?) -> Unit,
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onCompleteLoad(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        onClear(placeholder)
    }
}
