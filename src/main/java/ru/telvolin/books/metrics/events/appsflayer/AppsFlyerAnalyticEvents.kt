/*
 * Declares the analytics events the app reports: login, subscriptions, purchases, opening content,
 * player and reader use, and time spent in them. Each method takes only the event's domain data.
 * Through AnalyticEvents, implementations inherit the agents list and the send helpers.
 */
package ru.telvolin.books.metrics.events.appsflayer

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.events.AnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.OwnReaderContentType

interface AppsFlyerAnalyticEvents : AnalyticEvents {
    fun onLogin()
    fun onSubscribe(name: String, currency: String, price: String)
    fun onSubscribeSpecific(name: String, currency: String, price: String)
    fun onPurchaseByMoney(price: String, currency: String, contentType: String)
    fun onPurchaseByCoins(contentType: String)
    /**
     * Currency defaults to "RUB" only for calls typed against this interface. An override cannot
     * redeclare a default, so it always uses this one.
     */
    fun onSchoolSubscribe(price: String, name: String, currency: String = "RUB")
    fun onOpenContent(content: MediaContent)
    fun onPlayerStart(content: MediaContent, isFull: Boolean)
    fun onOpenReader(content: MediaContent, isFull: Boolean)
    fun onOpenOwnReader()
    /**
     * The test variants take a timestamp instead of the isFull flag, so the implementation can
     * send with a synchronised time.
     */
    fun onOpenReaderTest(
        content: MediaContent,
        timeStamp: Long
    )
    fun onOpenOwnReaderTest(timeStamp: Long)
    fun spentOneMinuteInPlayer(
        content: MediaContent,
        isFull: Boolean
    ) // CD1	Полный/Ознакомительный фрагмент
    fun spentTenMinutesInPlayer(
        content: MediaContent,
        isFull: Boolean
    )
    fun spentOneMinuteInReader(
        content: MediaContent,
        isFull: Boolean
    )
    fun spentTenMinutesInReader(
        content: MediaContent,
        isFull: Boolean
    )
    /**
     * Own-reader events take an OwnReaderContentType rather than a MediaContent.
     */
    fun spentOneMinuteInOwnReader(contentType: OwnReaderContentType)
    fun spentTenMinutesInOwnReader(ownContentType: OwnReaderContentType)
    fun testSubscribe(
        subscriptionName: String,
        isTrial: Boolean,
        timeStamp: Long
    )
}
