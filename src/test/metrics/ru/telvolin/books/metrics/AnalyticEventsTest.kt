/*
 * Plain JVM tests of the event layer. They cover transliteration of names and values,
 * AnalyticEventBuilder's rules for each kind of add, and the separate copy each agent receives on
 * send. They also check the params that LoginEventsDelegate and SubscriptionEventsDelegate build.
 * RecordingAgent captures everything sent.
 */
package ru.telvolin.books.metrics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.telvolin.books.metrics.events.common.category.login.LoginEventsDelegate
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionEventsDelegate
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionPaymentType
import ru.telvolin.books.metrics.utils.RevenuePayLoad
import ru.telvolin.books.metrics.utils.getCurrentEventName
import ru.telvolin.books.metrics.utils.toTransliteration

class AnalyticEventsTest {

    @Test
    fun namesAndValuesAreTransliteratedWhileUrisAndPunctuationStay() {
        // Trims, turns a run of spaces into one underscore, drops "!" and lowercases: "  Детский
        // режим! " gives "detskii_rezhim".
        assertEquals("detskii_rezhim", "  Детский   режим! ".toTransliteration())
        assertEquals("chitat/poluchit/smenit", "Читать/Получить/Сменить".toTransliteration())
        // Commas and the final period are dropped and ё becomes e, so "Щука, юла, ёж." gives
        // "schuka_yula_ezh".
        assertEquals("schuka_yula_ezh", "Щука, юла, ёж.".toTransliteration())

        // The blank second productName leaves the first value in place. "12.5" loses its dot and
        // becomes "125". addUri keeps the URL as given, capital letters included.
        val event = AnalyticEventBuilder("Открытие Читалки")
            .add("productName", "Мастер и Маргарита")
            .add("productName", " ")
            .add("eventValue", "12.5")
            .addUri("url", "https://Example.org/a?b=1")
        // addWithPunctuations keeps the Cyrillic and the comma untouched.
        event.addWithPunctuations("abName", "Тест, A")

        assertEquals("otkrytie_chitalki", event.eventName)
        assertEquals(
            mapOf(
                "productName" to "master_i_margarita",
                "eventValue" to "125",
                "url" to "https://Example.org/a?b=1",
                "abName" to "Тест, A",
            ),
            event.params,
        )
    }

    @Test
    fun eachAgentGetsItsOwnCopyOfTheEvent() {
        val first = RecordingAgent()
        val second = RecordingAgent()
        val builder = AnalyticEventBuilder("open").add("a", "1")

        // After send, a later add must not reach the copies already sent, and each agent holds a
        // separate object.
        builder.send(listOf(first, second))
        builder.add("b", "2")

        assertEquals(mapOf("a" to "1"), first.events.single().params)
        assertEquals(mapOf("a" to "1"), second.events.single().params)
        assertFalse(first.events.single() === second.events.single())
    }

    @Test
    fun loginTapFromPopUpCarriesItsPlace() {
        val agent = RecordingAgent()

        // A pop-up tap adds buttonLocation "popup", and PROFILE becomes "profil".
        LoginEventsDelegate(listOf(agent)).onLoginButtonClick(isFromPopUp = true, eventContent = LoginTapPlace.PROFILE)
        LoginEventsDelegate(listOf(agent)).onLoginButtonClick(isFromPopUp = false, eventContent = LoginTapPlace.WISH)

        val (popUp, plain) = agent.events
        // The name is built from the params as "avtorizaciya-tap-voiti".
        assertEquals("avtorizaciya-tap-voiti", popUp.getCurrentEventName())
        assertEquals(
            mapOf(
                "eventCategory" to "avtorizaciya", "eventAction" to "button_tap", "eventLabel" to "voiti",
                "buttonLocation" to "popup", "eventContent" to "profil", "actionGroup" to "interactions",
            ),
            popUp.params,
        )
        // Without a pop-up no buttonLocation is added, and WISH becomes "otlozhit".
        assertEquals(null, plain.params["buttonLocation"])
        assertEquals("otlozhit", plain.params["eventContent"])
    }

    @Test
    fun successfulSubscriptionSendsPurchaseAndRevenue() {
        val agent = RecordingAgent()
        val delegate = SubscriptionEventsDelegate(listOf(agent))

        delegate.onSubscribe(true, SubscribeFromPlace.SubscriptionsScreen, 149.9f, 7, "Премиум", SubscriptionPaymentType.Card)
        delegate.onSubscribe(false, SubscribeFromPlace.Card, 149.9f, 7, "Премиум", null)

        val (confirmed, rejected) = agent.events
        assertEquals("pokupka-confirmed-podpiska", confirmed.getCurrentEventName())
        // 149.9f is cut to its whole part, giving "149".
        assertEquals("149", confirmed.params["eventValue"])
        assertEquals("razdel_podpiski", confirmed.params["eventContent"])
        assertEquals("premium", confirmed.params["productName"])
        assertEquals("7", confirmed.params["productId"])
        assertEquals("bankovskaya_karta", confirmed.params["paymentType"])
        assertEquals("pokupka-rejected-podpiska", rejected.getCurrentEventName())
        // A rejected purchase carries no eventValue.
        assertEquals(null, rejected.params["eventValue"])

        // The delegate sends an unbuilt revenue builder, so the payload is set here before build.
        // 149.9 gives 149_900_000 micros, the currency is RUB and the product id keeps the
        // untransliterated title.
        val revenue = agent.revenues.single().setPayLoad(RevenuePayLoad("af-user")).build()
        assertEquals(149_900_000L, revenue.priceMicros)
        assertEquals("RUB", revenue.currency.currencyCode)
        assertEquals("Премиум", revenue.productID)
        assertEquals("""{"userId":"af-user"}""", revenue.payload)
    }
}
