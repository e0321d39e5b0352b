package ru.telvolin.push.presentation.ui

import android.content.Intent
import androidx.annotation.Keep

/** What the SDK's push screens report when a push is opened. */
@Keep
interface Contract {

    @Keep
    interface Presenter {
        fun sendAnalyticsPlayTap(intent: Intent)

        fun sendAnalyticsPushTap(intent: Intent)

        fun sendCallbackOpened(intent: Intent)
    }
}
