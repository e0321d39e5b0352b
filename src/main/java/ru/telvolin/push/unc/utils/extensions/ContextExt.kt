package ru.telvolin.push.unc.utils.extensions

import android.content.Context
import android.content.res.Configuration
import androidx.webkit.WebViewAssetLoader
import ru.telvolin.push.sdk.PushSdk

/** Serves the SDK's assets and resources to its web views under https://appassets.androidplatform.net/. */
fun Context.buildAssetLoader(): WebViewAssetLoader =
    WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
        .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(this))
        .build()

/** The theme name the notification centre pages take: the host app's, else the system night mode. */
fun Context.getAppTheme(): String =
    PushSdk.client?.provideAppTheme()?.value
        ?: if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
