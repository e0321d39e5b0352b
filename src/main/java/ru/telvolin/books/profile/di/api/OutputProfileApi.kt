/*
 * Navigation and external actions the profile screens hand off to the host; some are suspend
 * functions, so callers need a coroutine.
 */
package ru.telvolin.books.profile.di.api

import ru.telvolin.books.entity.pojo.book.ContentType

interface OutputProfileApi {
    suspend fun goToCoinsPolicy()
    suspend fun goToEthicsPolicy()
    fun goToFeedback(isLogin: Boolean)
    /**
     * The default no-op callback lets callers ignore the login result.
     */
    fun goToLogin(onResult: (Boolean) -> Unit = {})
    suspend fun goToPrivatePolicy()
    fun goToRateNegative()
    suspend fun goToRecommendPolicy()
    suspend fun goToSoftwarePolicy()
    suspend fun goToUserAgreement()
    suspend fun goToShareApp()
    fun rateApp()
    fun goToCoins()
    fun goToChildMode()
    fun goToSettings()
    fun goToSchool()
    fun goToContent(contentId: Int, contentType: ContentType)
    fun goToSubscription()
}
