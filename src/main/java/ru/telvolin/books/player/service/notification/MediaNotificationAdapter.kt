/*
 * Gives the media3 player notification its title, subtitle, cover bitmap and click intent, all
 * taken from the current player's metadata. The cover is loaded asynchronously and cached by URL.
 */
package ru.telvolin.books.player.service.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import ru.telvolin.books.core.manager.bookCoverBitmap
import ru.telvolin.books.ui.R as UiR

@UnstableApi
internal class MediaNotificationAdapter(
    private val context: Context,
    private val pendingIntent: PendingIntent?,
): PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * The last loaded cover, stored as its URL paired with its bitmap and replaced each time a
     * load completes.
     */
    private var currentBitmap: Pair<String, Bitmap?>? = null

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return player.mediaMetadata.title ?: ""
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return player.mediaMetadata.subtitle ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val bookCoverUrl = player.mediaMetadata.extras?.getString("BOOK_IMAGE_PATH_EXTRA") ?: ""
        // Returns the cached bitmap at once only when the URL matches and the bitmap is present;
        // otherwise it falls through to an async load.
        currentBitmap?.let { (url, bitmap) ->
            if (url == bookCoverUrl && bitmap != null) {
                return bitmap
            }
        }
        bookCoverBitmap(context, bookCoverUrl) {
            // When loading gives null, the bundled book substrate drawable is used, so the
            // callback always receives a bitmap.
            val resultBitmap = it ?: ContextCompat.getDrawable(context, UiR.drawable.ui_ic_book_substrate)!!.toBitmap()
            currentBitmap = bookCoverUrl to resultBitmap
            callback.onBitmap(resultBitmap)
        }
        // Null tells the notification manager to show no large icon until callback.onBitmap
        // delivers one.
        return null
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return pendingIntent
    }
}
