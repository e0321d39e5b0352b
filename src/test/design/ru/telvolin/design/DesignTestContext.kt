package ru.telvolin.design

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * A themed context for inflating the design views the way an app screen would.
 */
internal fun designContext(): Context = ContextThemeWrapper(
    ApplicationProvider.getApplicationContext<Context>(),
    com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
)

/**
 * Puts the view on an activity's screen at the given size and lets it lay out, as a screen shows it.
 */
internal fun <T : View> T.shown(
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
): T = apply {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    activity.setContentView(FrameLayout(activity).also { it.addView(this, width, height) })
    ShadowLooper.idleMainLooper()
}
