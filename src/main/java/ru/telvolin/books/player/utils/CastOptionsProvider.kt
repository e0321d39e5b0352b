/*
 * Builds the Cast session options: the receiver app id depends on the debug flag, the Cast media
 * session and notification are turned off, and saved sessions resume, with playback moving back to
 * local when casting ends.
 */
package ru.telvolin.books.player.utils

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

import ru.telvolin.books.core.utils.isApplicationDebug

internal class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // Media session and notification options are disabled here, so the Cast framework creates
        // neither for this app.
        return CastOptions.Builder()
            .setReceiverApplicationId(getReceiverApplicationId(context))
            .setCastMediaOptions(
                CastMediaOptions.Builder()
                    .setMediaSessionEnabled(false)
                    .setNotificationOptions(null)
                    .build()
            )
            .setRemoteToLocalEnabled(true) // Continue playback locally when casting ends
            .setResumeSavedSession(true)
            .setStopReceiverApplicationWhenEndingSession(true)
            .build()
    }

    /**
     * Returning null registers no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    private fun getReceiverApplicationId(context: Context): String {
        // Debug builds and release builds talk to different receiver apps.
        return if (context.isApplicationDebug()) {
            "DEBUG_RECEIVER_APP_ID" // Debug Application ID
        } else {
            "RELEASE_RECEIVER_APP_ID" // Production Application ID
        }
    }

    companion object
}
