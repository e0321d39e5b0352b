package ru.telvolin.sso.utils

import android.graphics.Bitmap
import android.widget.ImageView
import java.lang.ref.WeakReference
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.usecases.AvatarLoader

/**
 * Loads an avatar into the image view: from the cache, or downloaded and cached. A long click
 * downloads again even when the avatar is cached. Runs on a background thread.
 */
class ImageLoadRequest(
    imageView: ImageView,
    private val url: String,
    private val isLongClick: Boolean,
    private val downloader: AvatarLoader.AvatarDownloader = AvatarLoader.UrlAvatarDownloader(),
) : () -> Unit {

    private val imageViewRef = WeakReference(imageView)

    override fun invoke() {
        val cache = ServiceLocator.guardedUseCase
        val bitmap: Bitmap? = if (!isLongClick && cache.contains(url)) {
            cache.get(url)
        } else {
            runCatching { downloader.download(url) }.getOrNull()?.also { cache.put(url, it) }
        }
        bitmap ?: return
        AppExecutor.executeOnMain { imageViewRef.get()?.setImageBitmap(bitmap) }
    }
}
