/*
 * ImageView target that keeps Glide's default drawable handling but also hides the view when a
 * load fails and shows it again when one succeeds. currentVisibility caches the last visibility
 * this target set, so repeated successes skip redundant show() calls.
 */
package ru.telvolin.paysdkuikit.banner

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.ext.show

internal class BannerAdHideableGlideTarget(private val imageView: ImageView) :
    DrawableImageViewTarget(imageView) {
    private var currentVisibility = View.VISIBLE

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // Hides unless both the cached value and the real view are already GONE, so a view shown
        // from elsewhere is still hidden.
        if (currentVisibility != View.GONE || imageView.visibility != View.GONE) {
            imageView.hide()
            currentVisibility = View.GONE
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // Only the cached value is checked here, so a view hidden from elsewhere while the cache
        // says VISIBLE stays hidden.
        if (currentVisibility != View.VISIBLE) {
            imageView.show()
            currentVisibility = View.VISIBLE
        }
    }
}
