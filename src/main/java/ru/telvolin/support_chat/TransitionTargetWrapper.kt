/*
 * Wraps a Coil transition target, forwarding the view and all callbacks to the delegate while
 * substituting its own drawable.
 */
package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.view.View
import coil.request.ImageResult
import coil.transition.TransitionTarget

class TransitionTargetWrapper(
    val delegate: TransitionTarget,
    val result: ImageResult
) : TransitionTarget {

    /**
     * CenterCropDrawableProvider builds this from the wrapper on first access, and the result is
     * reused afterwards.
     */
    override val drawable by lazy { CenterCropDrawableProvider(this).invoke() }
    override val view: View get() = delegate.view

    override fun onError(error: Drawable?) = delegate.onError(error)
    override fun onStart(placeholder: Drawable?) = delegate.onStart(placeholder)
    override fun onSuccess(result: Drawable) = delegate.onSuccess(result)
}
