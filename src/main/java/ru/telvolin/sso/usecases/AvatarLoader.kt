/*
 * For each stored account, resolves an avatar URL and, on a background thread, downloads and
 * caches the bitmap unless the cache already holds that URL. The downloader is injected, and the
 * URL is both the download address and the cache key.
 */
package ru.telvolin.sso.usecases

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.data.repository.AccountRepository
import ru.telvolin.sso.utils.AppExecutor

class AvatarLoader(
    private val avatarRepository: AccountRepository,
    private val accountStorage: AccountStorage,
    private val avatarUseCase: BitmapCache,
    private val avatarDownloader: AvatarDownloader,
) : BackgroundAction {

    override fun invoke() {
        for (account in accountStorage.getAccounts()) {
            val avatarKey = avatarRepository.resolveAvatarUrl(account)
            if (avatarKey == null) continue
            AppExecutor.runInBackground {
                // The cache check runs inside the background task, so it sees entries added by
                // tasks that finished earlier.
                if (avatarUseCase.contains(avatarKey)) return@runInBackground
                // A null bitmap from the downloader skips caching, so a later invoke tries that
                // URL again.
                val bitmap = avatarDownloader.download(avatarKey) ?: return@runInBackground
                avatarUseCase.put(avatarKey, bitmap)
            }
        }
    }

    interface AvatarDownloader {
        fun download(url: String): Bitmap?
    }

    class UrlAvatarDownloader : AvatarDownloader {
        override fun download(url: String): Bitmap? {
            val avatarURL = URL(url)
            // decodeStream returns null for data it cannot decode, and use closes the stream even
            // if decoding throws.
            return avatarURL.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        }
    }
}
