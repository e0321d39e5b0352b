/*
 * Finds the Activity behind a Context and attaches a BlurView to an activity's content view,
 * leaving the blur switched off.
 */
package ru.telvolin.design.blur

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null
 * otherwise.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext?.getActivity()
    else -> null
}

fun BlurView.setupBlurView(activity: Activity, radius: Float = 25.0f) {
    // needed for Blur
    val rootView: View = activity.window.decorView
    val windowBackground: Drawable? = rootView.background
    val decorView: ViewGroup =
        rootView.findViewById<View>(android.R.id.content) as ViewGroup

    // The content view is the blur source, and the window background fills cleared frames. Blur
    // then stays off until setBlurEnabled(true) is called.
    this.setupWith(decorView, RenderScriptBlur(decorView.context))
        .setFrameClearDrawable(windowBackground) // Optional
        .setBlurRadius(radius)
    this.setBlurEnabled(false)
}
