package ru.telvolin.push.unc.presentation.js

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

/** What the skeleton toolbar page calls ("NavBridge" in page scripts). */
@Keep
interface NavBridge {
    @JavascriptInterface
    fun onBackPressed()
}
