/*
 * Reads and updates host-app state for the splash flow; suspend members must be called from a
 * coroutine, while properties and plain functions are synchronous.
 */
package ru.telvolin.books.splash.di.api

import android.net.Uri
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.settings.StoreInfo

public interface InputSplashApi {

    public val isFirstEnter: Boolean
    public val isChildMode: Boolean
    public val storeInfo: StoreInfo?

    public suspend fun updateSettings(): Boolean

    public suspend fun checkUpdates(): UpdateData
    public suspend fun incrementAppOpenedCount()
    public fun setUserEntered()

    public suspend fun isNeedShowWarning(): Boolean
    public suspend fun isUserLoggedIn(): Boolean
    public fun updateStorages()

    /**
     * Takes the launch intent data, which may be null, and returns a deep link or null.
     */
    public suspend fun getDeeplink(intentData: Uri?): Uri?
    public suspend fun getCurrentReadingBook(): CurrentReadingBook?
}
