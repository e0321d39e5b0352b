/*
 * Data and actions the profile feature pulls from its host. Ongoing state such as auth status,
 * profile, phone, subscriptions and purchases comes as flows to collect, while one-shot work is
 * exposed as suspend functions. Server calls return Response-wrapped results, mostly with
 * ServerData payloads, which callers unwrap themselves. A group of clear functions removes stored
 * media by content category.
 */
package ru.telvolin.books.profile.di.api

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.entity.pojo.profile.Avatar
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBanner
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.profile.screens.main.MediaSize
import ru.telvolin.books.response.Response

interface InputProfileApi {
    fun adultState(): Flow<Boolean>
    fun changeDarkMode(mode: Int)
    suspend fun clearAllMedia()
    suspend fun clearAudio()
    suspend fun clearBooks()
    suspend fun clearComics()
    suspend fun clearOwnFiles()
    suspend fun clearPress()
    suspend fun clearSchoolBooks()
    suspend fun clearSummaries()
    suspend fun deleteImage(): Response<Unit>
    /**
     * The first value is the version string and the second is the numeric version code.
     */
    fun getAppVersionAndCode(): Pair<String, Int>
    suspend fun getClientSubscriptions(): Response<ServerData<List<SubscriptionItem>>>
    /**
     * Nullable, so callers must handle a missing FAQ URL.
     */
    fun getFaqUrl(): String?
    suspend fun getIdToken(): String
    suspend fun getMediaSize(): MediaSize
    fun getNightModeState(): Int
    suspend fun getProfile(): Response<ServerData<ProfileModel>>
    /**
     * A nullable property rather than a function, so it can be read without suspending.
     */
    val ssoGuid: String?
    suspend fun getSubscriptionBanner(): Response<ServerData<SubscriptionBanner>>
    suspend fun getUserCoins(): Response<ServerData<CoinsModel>>
    suspend fun isAvatarLoaded(): Boolean
    suspend fun isHaveMedia(): Boolean
    suspend fun isSchoolSubscriptionEnabled(): Boolean
    suspend fun isUserLoggedIn(): Boolean
    fun logoutUser()
    fun observeAuthStatus(): Flow<Boolean>
    fun observePhone(): Flow<Long>
    fun observeProfile(): Flow<ProfileModel>
    /**
     * A StateFlow, so a current avatar value can always be read or collected immediately.
     */
    fun observeProfileAvatarPath(): StateFlow<Avatar>
    /**
     * Emits Unit purely as a signal, and the emission carries no data.
     */
    fun observePurchasedContent(): Flow<Unit>
    fun observeSubscriptions(): Flow<List<SubscriptionItem>>
    suspend fun repeatClientSubscriptionPay(subscriptionId: Int): Response<ServerData<Unit>>
    suspend fun saveAndSend(bitmap: Bitmap): Response<ServerData<Unit>>
    suspend fun sendNotification(notification: Notification)
    suspend fun setAdultContent(isAdult: Boolean)
    suspend fun updateProfileLogin(login: String): Boolean
    fun updateLastRatingDate()
}
