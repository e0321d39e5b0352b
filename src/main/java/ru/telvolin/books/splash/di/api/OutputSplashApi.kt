/*
 * Navigation exits from the splash flow; the default arguments let callers omit the player flag
 * and the import URI.
 */
package ru.telvolin.books.splash.di.api

import android.net.Uri
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.settings.StoreInfo

public interface OutputSplashApi {
    public fun goToMainFeed(isNeedOpenPlayerScreen: Boolean = false)
    public fun goToMainFeedFirstEnter()
    public fun goToChildFeedFirstEnter()
    public fun goToStore(storeInfo: StoreInfo?)
    /**
     * The login result arrives later through the callback, not as a return value.
     */
    public fun goToLogin(onResult: (Boolean) -> Unit)
    public fun goToImport(importUri: Uri? = null)
    public suspend fun goToMainReader(readingBook: CurrentReadingBook)
    public fun goToMainOfflineList()
    public suspend fun goToChildReader(readingBook: CurrentReadingBook)
    public fun goToChildOfflineList()
    public fun openUserAgreement(title: String)
    public fun openPolicy(title: String)
    /**
     * Returns a Boolean so the caller can tell whether the deep link was opened.
     */
    public fun openDeepLink(deepLink: Uri): Boolean
}
