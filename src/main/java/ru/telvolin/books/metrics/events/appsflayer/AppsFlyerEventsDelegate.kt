/*
 * Builds each event as a named AnalyticEventBuilder with string parameters and sends it to the
 * agents given at construction, through the extensions inherited from AnalyticEvents. Most methods
 * end with send(). The test methods call sendWithSinhronisedTimeStamp with the caller's timestamp
 * instead. Content events share one parameter set: the type mapped through toBuyContentType, the
 * id as text and the title. Player and reader events also carry an access value picked from
 * ReaderCD1 by isFull. Own-reader events put a fixed string in place of the content fields.
 */
package ru.telvolin.books.metrics.events.appsflayer

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.OwnReaderContentType
import ru.telvolin.books.metrics.events.common.category.reader.constants.ReaderCD1
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyContentType

/**
 * The agent list is fixed at construction, and every event method sends to it.
 */
class AppsFlyerEventsDelegate(
    override val agents: List<AnalyticAgent>
) : AppsFlyerAnalyticEvents {

    override fun onLogin() {
        AnalyticEventBuilder("af_login")
            .send()
    }

    /**
     * Price, currency and name go through unchanged as strings. The name is reported as
     * af_content_type.
     */
    override fun onSubscribe(name: String, currency: String, price: String) {
        AnalyticEventBuilder("af_subscribe")
            .add("af_revenue", price)
            .add("af_currency", currency)
            .add("af_content_type", name)
            .send()
    }

    /**
     * The name becomes part of the event name, so "month" gives "af_subscribe_month". No content
     * type parameter is sent.
     */
    override fun onSubscribeSpecific(name: String, currency: String, price: String) {
        AnalyticEventBuilder("af_subscribe_" + name)
            .add("af_revenue", price)
            .add("af_currency", currency)
            .send()
    }

    override fun onPurchaseByMoney(price: String, currency: String, contentType: String) {
        AnalyticEventBuilder("af_purchase")
            .add("af_revenue", price)
            .add("af_currency", currency)
            .add("af_content_type", contentType)
            .send()
    }

    override fun onPurchaseByCoins(contentType: String) {
        AnalyticEventBuilder("af_purchase_by_coins")
            .add("af_content_type", contentType)
            .send()
    }

    /**
     * The parameter order (price, name, currency) differs from onSubscribe (name, currency,
     * price), so positional callers must follow this order.
     */
    override fun onSchoolSubscribe(price: String, name: String, currency: String) {
        AnalyticEventBuilder("af_subscribe_school")
            .add("af_revenue", price)
            .add("af_content_type", name)
            .add("af_currency", currency)
            .send()
    }

    /**
     * The id goes through toString(), so an id of 42 is sent as "42". The type is sent as the name
     * of the value toBuyContentType returns.
     */
    override fun onOpenContent(content: MediaContent) {
        AnalyticEventBuilder("af_kartochka")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .send()
    }

    override fun onPlayerStart(content: MediaContent, isFull: Boolean) {
        // isFull true picks Polnyi and false picks Oznakomitelnyi. The enum constant's name is
        // sent as af_content_dostup.
        val contentCD = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        AnalyticEventBuilder("af_pleer")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .add("af_content_dostup", contentCD.name)
            .send()
    }

    override fun onOpenReader(content: MediaContent, isFull: Boolean) {
        val contentCD = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        AnalyticEventBuilder("af_chitalka")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .add("af_content_dostup", contentCD.name)
            .send()
    }

    override fun onOpenReaderTest(
        content: MediaContent,
        timeStamp: Long
    ) {
        // onOpenOwnReaderTest uses the same event name. Only the content parameters tell the two
        // apart.
        AnalyticEventBuilder("test_chitalka_test")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .sendWithSinhronisedTimeStamp(timeStamp)
    }

    override fun onOpenOwnReaderTest(timeStamp: Long) {
        // Sends only a fixed content name, with no type or id.
        AnalyticEventBuilder("test_chitalka_test")
            .add("af_content_name", "zagruzhennoe")
            .sendWithSinhronisedTimeStamp(timeStamp)
    }

    override fun onOpenOwnReader() {
        // Shares the event name "af_chitalka" with onOpenReader but has no af_content_type or
        // af_content_id. The name and access carry a fixed string.
        AnalyticEventBuilder("af_chitalka")
            .add("af_content_name", "zagruzhennoe")
            .add("af_content_dostup", "zagruzhennoe")
            .send()
    }

    override fun spentOneMinuteInPlayer(content: MediaContent, isFull: Boolean) {
        val contentCD = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        // Player and reader timers share the event names "af_timer_1min" and "af_timer_10min".
        // af_type_potreb ("pleer" or "chitalka") tells them apart.
        AnalyticEventBuilder("af_timer_1min")
            .add("af_type_potreb", "pleer")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .add("af_content_dostup", contentCD.name)
            .send()
    }

    override fun spentTenMinutesInPlayer(content: MediaContent, isFull: Boolean) {
        val contentCD = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        AnalyticEventBuilder("af_timer_10min")
            .add("af_type_potreb", "pleer")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .add("af_content_dostup", contentCD.name)
            .send()
    }

    override fun spentOneMinuteInReader(content: MediaContent, isFull: Boolean) {
        val contentCD = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        AnalyticEventBuilder("af_timer_1min")
            .add("af_type_potreb", "chitalka")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .add("af_content_dostup", contentCD.name)
            .send()
    }

    override fun spentTenMinutesInReader(content: MediaContent, isFull: Boolean) {
        val contentCD = if (isFull) ReaderCD1.Polnyi else ReaderCD1.Oznakomitelnyi
        AnalyticEventBuilder("af_timer_10min")
            .add("af_type_potreb", "chitalka")
            .add("af_content_type", content.contentType.toBuyContentType().name)
            .add("af_content_id", content.id.toString())
            .add("af_content_name", content.title)
            .add("af_content_dostup", contentCD.name)
            .send()
    }

    override fun spentOneMinuteInOwnReader(contentType: OwnReaderContentType) {
        // Same event and af_type_potreb as the reader timer. The id, name and access are fixed
        // strings, and no af_content_type is sent.
        AnalyticEventBuilder("af_timer_1min")
            .add("af_type_potreb", "chitalka")
            .add("af_content_id", "zagruzhennoe")
            .add("af_content_name", "zagruzhennoe")
            .add("af_content_dostup", "zagruzhennoe")
            .send()
    }

    override fun spentTenMinutesInOwnReader(ownContentType: OwnReaderContentType) {
        AnalyticEventBuilder("af_timer_10min")
            .add("af_type_potreb", "chitalka")
            .add("af_content_id", "zagruzhennoe")
            .add("af_content_name", "zagruzhennoe")
            .add("af_content_dostup", "zagruzhennoe")
            .send()
    }

    override fun testSubscribe(
        subscriptionName: String,
        isTrial: Boolean,
        timeStamp: Long
    ) {
        // The reported content type is the subscription name, with a suffix for trials, as
        // toContentTypeSubscription builds it.
        AnalyticEventBuilder("test_podpiska_test")
            .add(
                "af_content_type",
                subscriptionName.toContentTypeSubscription(isTrial)
            )
            .sendWithSinhronisedTimeStamp(timeStamp)
    }

    /**
     * Appends "_trial" only when isTrial is true: "premium" with isTrial true gives
     * "premium_trial", and with false stays "premium".
     */
    private fun String.toContentTypeSubscription(isTrial: Boolean): String =
        if (isTrial) {
            "${this}_trial"
        } else {
            this
        }

    companion object
}
