package ru.telvolin.push.player.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.annotation.Keep

/** Takes a frame of a push video (at one second) for the notification's thumbnail. */
@Keep
object FrameCatcher {
    fun catchFrame(videoUri: String): Bitmap? {
        if (videoUri.isEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoUri, HashMap())
            retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }
}
