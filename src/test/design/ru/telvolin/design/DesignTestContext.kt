package ru.telvolin.design

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider

/**
 * A themed context for inflating the design views the way an app screen would.
 */
internal fun designContext(): Context = ContextThemeWrapper(
    ApplicationProvider.getApplicationContext<Context>(),
    com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
)
